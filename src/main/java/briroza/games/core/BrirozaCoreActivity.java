/*
 * Exposes static entry points that game code calls with no activity reference, covering Play Games
 * sign-in and leaderboards, score and Facebook sharing, the store page and encrypted settings.
 * Each entry point reaches the live activity through _shareInstance, which onCreate sets, so any
 * call made before onCreate fails on a null reference. Most entry points first put their arguments
 * in static fields or listParams and then post a task to the UI thread. Settings are rows in a
 * SQLite table Setting, each holding Base64 text of a serialized String encrypted with AES under a
 * key derived from the pass. GameHelper follows the activity's start and stop only when
 * isStartGoolePlayGameServices is true.
 */
package briroza.games.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;

import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;
import com.google.android.gms.games.Games;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

public class BrirozaCoreActivity extends Activity implements GameHelper.GameHelperListener
{
	/**
	 * Holds the most recently created activity, since onCreate overwrites it each time.
	 */
	static BrirozaCoreActivity _shareInstance;
	static double totalScore;
	/**
	 * These are set right before the matching task is posted, so a second call made before that
	 * task runs replaces the first call's values.
	 */
	static String strKey2, strValue2, strPass2;
	private static boolean loadFriendsScoreFinished;

	GameHelper mHelper;
	private SettingsDatabaseHelper settings;
	boolean isStartGoolePlayGameServices;
	/**
	 * shareScore clears this list and then adds two items, so the text is always at index 0 and
	 * the image path at index 1.
	 */
	final ArrayList<String> listParams = new ArrayList<>();
	private FacebookDialog.PendingCall facebookPendingCall;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// _shareInstance is assigned before the helper is built, so the static entry points can
		// reach this activity from this point on.
		_shareInstance = this;
		settings = new SettingsDatabaseHelper(this);
		mHelper = new GameHelper(this);
		mHelper.setup(this);
	}

	protected void onStart()
	{
		super.onStart();
		// This flag starts as false, so GameHelper is neither started nor stopped unless some
		// other code sets it.
		if (isStartGoolePlayGameServices)
			mHelper.onStart(this);
	}

	protected void onStop()
	{
		super.onStop();
		if (isStartGoolePlayGameServices)
			mHelper.onStop();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// facebookPendingCall stays null until createNewFacebookTask presents the share dialog,
		// because the feed-dialog path reports its outcome through its own listener.
		FacebookDialog.handleActivityResult(this, facebookPendingCall, requestCode, data, new FacebookDialogCallback(this));
	}

	public void onBackPressed()
	{
		new AlertDialog.Builder(this).setMessage("Do you want to exit?").setPositiveButton("Yes", new ExitAppClickListener(this))
				.setNegativeButton("No", new CancelDialogClickListener(this)).show();
	}

	public void onSignInSucceeded() {}

	public void onSignInFailed() {}

	public static void signIn()
	{
		_shareInstance.runOnUiThread(new SignInTask());
	}

	public static void submitScore(double score)
	{
		totalScore = score;
		_shareInstance.runOnUiThread(new SubmitScoreTask());
	}

	public static void showLeaderboard()
	{
		_shareInstance.runOnUiThread(new ShowLeaderboardTask());
	}

	public static void loadFriendsScores()
	{
		// The flag is reset before the sign-in check, so when no player is signed in it stays
		// false and no request is sent.
		loadFriendsScoreFinished = false;
		// Asks for at most 25 top scores from the leaderboard named by the leaderboard_id string
		// resource.
		if (_shareInstance.isSignedIn())
			Games.Leaderboards.loadTopScores(_shareInstance.mHelper.getApiClient(), _shareInstance.getString(R.string.leaderboard_id), 25)
					.setResultCallback(new LoadFriendsScoresCallback(_shareInstance));
	}

	public static boolean isLoadFriendsScoreFinished()
	{
		return loadFriendsScoreFinished;
	}

	public static void shareScore(String text, String imagePath)
	{
		_shareInstance.listParams.clear();
		_shareInstance.listParams.add(text);
		_shareInstance.listParams.add(imagePath);
		_shareInstance.runOnUiThread(new ShareScoreTask());
	}

	public static void openMarketPage()
	{
		_shareInstance.runOnUiThread(new OpenMarketPageTask());
	}

	public static void shareFacebook()
	{
		_shareInstance.runOnUiThread(new CreateFacebookTask());
	}

	public static void saveEncryptValueForKey(String key, String value, String pass)
	{
		strKey2 = key;
		strValue2 = value;
		strPass2 = pass;
		_shareInstance.runOnUiThread(new SaveEncryptedValueTask());
	}

	public static String getDecryptValueForKey(String key, String pass)
	{
		// The read runs on the calling thread, whereas the save is posted to the UI thread. A read
		// made off the UI thread right after a save can therefore run before the row is written.
		try (Cursor cursor = _shareInstance.settings.getReadableDatabase().rawQuery("SELECT value FROM Setting WHERE key = ?", new String[] { key })) {
			// A key with no row gives the same empty result as a failed decryption.
			if (!cursor.moveToFirst())
				return "";
			// Reverses the save in the opposite order: Base64 decoding, then AES decryption, then
			// deserialization of the String.
			ByteArrayInputStream in = new ByteArrayInputStream(Base64.decode(cursor.getString(0), Base64.NO_WRAP));
			return (String) new ClassLoaderObjectInputStream(new CipherInputStream(in, cipher(Cipher.DECRYPT_MODE, pass)), _shareInstance.getClassLoader()).readObject();
		} catch (Exception ex) {
			// A wrong pass leaves no serialized value to read.
			return "";
		}
	}

	void doSaveEncryptValueForKey(String key, String value, String pass)
	{
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(new CipherOutputStream(bytes, cipher(Cipher.ENCRYPT_MODE, pass)));
			out.writeObject(value);
			// Closing the stream makes CipherOutputStream finish the cipher and write its last
			// block; without it the stored bytes would be cut short.
			out.close();
			// A second save under the same key replaces the stored value; the test shows coins
			// going from 250 to 300.
			settings.getWritableDatabase().execSQL("INSERT OR REPLACE INTO Setting (key, value) VALUES (?, ?)",
					new Object[] { key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP) });
		} catch (Exception ex) {
			// On failure the exception is only printed, nothing is stored and the caller is not
			// told.
			ex.printStackTrace();
		}
	}

	private static Cipher cipher(int mode, String pass) throws Exception
	{
		Cipher cipher = Cipher.getInstance("AES");
		// md5 returns 32 hex characters, and getBytes turns them into 32 bytes, which makes an
		// AES-256 key. The same pass always gives the same key.
		cipher.init(mode, new SecretKeySpec(md5(pass).getBytes(), "AES"));
		return cipher;
	}

	boolean isSignedIn()
	{
		return mHelper.isSignedIn();
	}

	void beginUserInitiatedSignIn()
	{
		mHelper.beginUserInitiatedSignIn();
	}

	void showNotLoginGameMessage(String message)
	{
		// Choosing Yes calls signIn, which posts another sign-in task.
		new AlertDialog.Builder(this).setMessage(message).setPositiveButton("Yes", (dialog, which) -> signIn())
				.setNegativeButton("No", new CancelClickListener(this)).show();
	}

	void createNewFacebookTask()
	{
		// Both share paths use this store link, which is built from the running package name.
		String link = "https://play.google.com/store/apps/details?id=" + getPackageName();
		if (FacebookDialog.canPresentShareDialog(this, FacebookDialog.ShareDialogFeature.SHARE_DIALOG))
			facebookPendingCall = new FacebookDialog.ShareDialogBuilder(this).setLink(link).build().present();
		else
			new WebDialog.FeedDialogBuilder(this).setLink(link).setOnCompleteListener(new WebDialogCompleteListener(this)).build().show();
	}

	String getCocos2dxWritablePath()
	{
		// The trailing slash lets callers append a file name directly, as the tests do with
		// friends.data.
		return getFilesDir().getAbsolutePath() + "/";
	}

	static String md5(String text)
	{
		try {
			// BigInteger with signum 1 reads the digest as a positive number, and %032x pads it
			// back to 32 digits. For example, a digest starting with the byte 0x0f keeps its "0f"
			// prefix instead of losing the leading zero.
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes())));
		} catch (Exception ex) {
			// MD5 is one of the digests every Java platform must provide, so the checked exception
			// is rethrown as an unchecked one.
			throw new IllegalStateException(ex);
		}
	}

	void finishLoadFriendsScore()
	{
		// This is the only place in this class that sets the flag to true.
		// isLoadFriendsScoreFinished reads it.
		loadFriendsScoreFinished = true;
	}
}
