/*
 * Builds a share chooser for a score. The share text is listParams[0] plus the app's Play Store
 * link. When the file at the path in listParams[1] exists and can be saved to the media store,
 * that image is attached as a stream. listParams must hold at least two entries before run is
 * called.
 */
package briroza.games.core;

import static briroza.games.core.BrirozaCoreActivity._shareInstance;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

final class ShareScoreTask implements Runnable {
	public void run() 
    {
		// Store page of this app, built from its package name
		String storeLink = "https://play.google.com/store/apps/details?id="+ _shareInstance.getPackageName();
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT,"Drop Stacker - Build the castles as your dream!");
		// For example, if listParams[0] is "Score: 50", the text becomes "Score: 50", a newline,
		// then "Android : " followed by the store link.
		shareIntent.putExtra(Intent.EXTRA_TEXT,	_shareInstance.listParams.get(0)+ "\nAndroid : " + storeLink);
		String strPathImage = _shareInstance.listParams.get(1);
		File imageFile = new File(strPathImage);
		// If the file does not exist, the share stays plain text.
		if (imageFile.exists()) 
		{
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;

			Bitmap bitmap = BitmapFactory.decodeFile(strPathImage, options);
			
			// insertImage returns the new entry's content URI as a string, or null on failure, and
			// null leaves the share as text only.
			String imagePath = MediaStore.Images.Media.insertImage(
	        		_shareInstance.getContentResolver(), bitmap,
	        		"Drop Stacker", "High Score");
			
			 if(imagePath != null){				    
				 Uri screenshotUri = Uri.parse(imagePath);
				 shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
				 // The type switches to image/jpeg only when a stream is attached.
				 shareIntent.setType("image/jpeg");
				 // Lets the receiving app read the content URI it is given.
				 shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			 }
		}
	_shareInstance.startActivity(Intent.createChooser(shareIntent, "send"));
    }	
}
