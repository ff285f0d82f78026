/*
 * Robolectric tests drive the static entry points against an activity that each test instance
 * builds and sets up in its field initializer. The results are checked through shadows: dialogs,
 * started intents, files in the writable path and the settings database.
 */
package briroza.games.core;

import static android.app.AlertDialog.*;
import static briroza.games.core.BrirozaCoreActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.DatabaseUtils;
import android.os.Process;

import com.facebook.widget.WebDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BrirozaCoreActivityTest
{
	private final BrirozaCoreActivity activity = Robolectric.buildActivity(BrirozaCoreActivity.class).setup().get();
	private final ShadowActivity android = shadowOf(activity);

	/**
	 * Checks the message of the latest dialog, presses the given button, then idles the main
	 * looper so that any posted task runs before the next assertion.
	 */
	private void answerPrompt(String message, int button)
	{
		assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void startSharesTheActivitySignedOut()
	{
		assertSame(activity, _shareInstance);
		assertFalse(activity.isSignedIn());
	}

	@Test
	public void exitPromptNoCancelsAndYesEndsTheProcess()
	{
		activity.onBackPressed();
		// The test's cancel listener finishes the activity. A finishing activity with a live
		// process therefore shows that No cancels the dialog rather than exiting.
		ShadowAlertDialog.getLatestAlertDialog().setOnCancelListener(dialog -> activity.finish());
		answerPrompt("Do you want to exit?", BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing() && !ShadowProcess.wasKilled(Process.myPid()));
		activity.onBackPressed();
		answerPrompt("Do you want to exit?", BUTTON_POSITIVE);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void signedOutScoreIsKeptAndTheLeaderboardPromptSignsIn()
	{
		submitScore(7);
		// While signed out, the submitted score stays in totalScore.
		assertEquals(7.0, totalScore, 0);
		showLeaderboard();
		// While signed out, showLeaderboard shows a sign-in prompt, and Yes signs the player in.
		answerPrompt("You're not signed in.\nDo you want sign in to continue ?", BUTTON_POSITIVE);
		assertTrue(activity.isSignedIn());
	}

	@Test
	public void signedInScoreGoesTruncatedToTheLeaderboardAndFriendsData() throws Exception
	{
		signIn();
		submitScore(12.9);
		// While signed in, the score is used and totalScore goes back to 0.
		assertEquals(0.0, totalScore, 0);
		showLeaderboard();
		// The leaderboard screen is started for a result with request code 10001.
		assertEquals(10001, android.getNextStartedActivityForResult().requestCode);
		loadFriendsScores();
		String friends = Files.readString(new File(activity.getCocos2dxWritablePath() + "friends.data").toPath());
		// 12.9 is stored as "12", which shows the score is truncated, not rounded.
		assertTrue(friends.contains("\"score0\":\"12\""));
		// The friends file holds the MD5 of the player id, not the raw id.
		assertTrue(friends.contains("\"playerid0\":\"" + md5(activity.mHelper.getApiClient().getCurrentPlayer().getPlayerId())));
		assertTrue(isLoadFriendsScoreFinished());
	}

	@Test
	public void sharingAttachesTheImageOnlyWhenItExists() throws Exception
	{
		File image = new File(activity.getFilesDir(), "score.png");
		shareScore("My score", image.getPath());
		// The first share runs before the file exists and the second runs after it is created.
		image.createNewFile();
		shareScore("My score", image.getPath());
		// getNextStartedActivity returns the newest start first, so the share with the image comes
		// out before the text-only one. Each start wraps the share intent in EXTRA_INTENT.
		Intent withImage = android.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		Intent textOnly = android.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertTrue(withImage.getType().equals("image/jpeg") && withImage.hasExtra(Intent.EXTRA_STREAM));
		assertEquals("text/plain", textOnly.getType());
		assertTrue(textOnly.getStringExtra(Intent.EXTRA_TEXT).startsWith("My score\nAndroid : https://"));
	}

	@Test
	public void storePageAndFacebookShare()
	{
		openMarketPage();
		assertEquals("market://details?id=briroza.games.core", android.getNextStartedActivity().getDataString());
		shareFacebook();
		// With no Facebook app installed the feed WebDialog is shown; once com.facebook.katana is
		// installed, an activity for that package is started for a result.
		assertTrue(ShadowDialog.getLatestDialog() instanceof WebDialog);
		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		shadowOf(activity.getPackageManager()).installPackage(facebook);
		shareFacebook();
		assertEquals(facebook.packageName, android.getNextStartedActivityForResult().intent.getPackage());
	}

	@Test
	public void settingsAreStoredEncryptedAndReadBackOnlyWithTheirPass()
	{
		saveEncryptValueForKey("coins", "250", "pass");
		saveEncryptValueForKey("level", "7", "pass");
		saveEncryptValueForKey("coins", "300", "pass");
		assertEquals("300", getDecryptValueForKey("coins", "pass"));
		assertEquals("7", getDecryptValueForKey("level", "pass"));
		// A wrong pass and a missing key both give an empty string.
		assertEquals("", getDecryptValueForKey("coins", "wrong"));
		assertEquals("", getDecryptValueForKey("gems", "pass"));
		// The raw column does not contain the plaintext value.
		assertFalse(DatabaseUtils.stringForQuery(new SettingsDatabaseHelper(activity).getReadableDatabase(),
				"SELECT value FROM Setting WHERE key = 'coins'", null).contains("300"));
	}
}
