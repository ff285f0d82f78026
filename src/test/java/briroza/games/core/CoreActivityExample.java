/*
 * Calls every entry point once, in order, and prints the resulting state without asserting
 * anything. The image path does not exist, so the score share is text-only, and the last loop
 * drains the started intents, newest first.
 */
package briroza.games.core;

import static briroza.games.core.BrirozaCoreActivity.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CoreActivityExample
{
	@Test
	public void run() throws Exception
	{
		BrirozaCoreActivity activity = Robolectric.buildActivity(BrirozaCoreActivity.class).setup().get();
		signIn();
		submitScore(1234.5);
		showLeaderboard();
		loadFriendsScores();
		shareScore("I scored 1234!", "/no-image.png");
		openMarketPage();
		shareFacebook();
		saveEncryptValueForKey("coins", "250", "secret");
		activity.onBackPressed();
		System.out.println("signed in: " + activity.isSignedIn() + ", setting read back: " + getDecryptValueForKey("coins", "secret")
				+ "\nfriends.data: " + Files.readString(new File(activity.getCocos2dxWritablePath() + "friends.data").toPath())
				+ "\ndialogs shown: " + ShadowDialog.getShownDialogs());
		for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null;)
			System.out.println("started: " + started + " " + started.getExtras());
	}
}
