/*
 * Handles the result of loading leaderboard scores. On a success status, it copies every score
 * entry into one flat JSON object, writes that object as UTF-8 text to friends.data under the
 * Cocos2d-x writable path, and then tells the shared activity that the load finished. Keys carry
 * the entry index as a suffix, so entry 0 gives name0, score0 and playerid0, and entry 1 gives
 * name1, score1 and playerid1.
 */
package briroza.games.core;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.Leaderboards;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import org.json.simple.JSONObject;

final class LoadFriendsScoresCallback  implements ResultCallback {

	final BrirozaCoreActivity activity;
	
	LoadFriendsScoresCallback(BrirozaCoreActivity brirozaCoreActivity){
		this.activity = brirozaCoreActivity;
	}
	
	public void onResult(Result result) {
		Leaderboards.LoadScoresResult r = (Leaderboards.LoadScoresResult) result;
		// Status code 0 is the Play services success code; any other status leaves both the file
		// and the activity untouched.
		if (r.getStatus().getStatusCode() == 0) {
			LeaderboardScoreBuffer sb = r.getScores();
			JSONObject jsonObject = new JSONObject();
			for(int i = 0; i<sb.getCount(); i++)
			{
				LeaderboardScore score = sb.get(i);
				// The player id is passed through the activity's md5 helper before it is stored.
				String playerIdHash = BrirozaCoreActivity.md5(score.getScoreHolder().getPlayerId());
				
				jsonObject.put("name" + i,score.getScoreHolderDisplayName());
				jsonObject.put("score"+i,score.getDisplayScore());
				jsonObject.put("playerid"+i,playerIdHash);
			}
			
			try {
				String writePath = this.activity.getCocos2dxWritablePath() + "friends.data";
				File file = new File(writePath);
				File parentDir = file.getParentFile();
				// Missing parent directories are created first, because FileOutputStream cannot
				// create them itself.
				if (!parentDir.exists())
					parentDir.mkdirs();
				
				// Try-with-resources closes the writer and then the stream, even if the write
				// throws.
				try (FileOutputStream outputStream = new FileOutputStream(file);
						OutputStreamWriter writer = new OutputStreamWriter(outputStream, "UTF-8")) {
					writer.write(jsonObject.toJSONString());
				}
				// Reached only after a successful write; an IOException skips this notification.
				BrirozaCoreActivity._shareInstance.finishLoadFriendsScore();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			// The score buffer is released only after every entry has been read above.
			sb.close();
		}				
	}
}
