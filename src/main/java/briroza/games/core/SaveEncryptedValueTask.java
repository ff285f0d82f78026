package briroza.games.core;

/**
 * Runnable that passes the activity's static strKey2, strValue2 and strPass2 to
 * doSaveEncryptValueForKey, so those fields must be set before it runs.
 */
final class SaveEncryptedValueTask implements Runnable {
	public void run()
	{
		BrirozaCoreActivity._shareInstance.doSaveEncryptValueForKey(BrirozaCoreActivity.strKey2, BrirozaCoreActivity.strValue2, BrirozaCoreActivity.strPass2);
	}
}
