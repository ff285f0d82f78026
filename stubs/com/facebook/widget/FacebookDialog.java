// Stand-in for the Facebook SDK's share dialog: it hands the link to the Facebook app.
package com.facebook.widget;

import android.app.Activity;
import android.content.*;
import android.os.Bundle;

import com.facebook.FacebookException;

public final class FacebookDialog {
	public interface Callback {
		void onComplete(PendingCall pendingCall, Bundle data);

		void onError(PendingCall pendingCall, Exception error, Bundle data);
	}

	public static final class PendingCall {}
	public enum ShareDialogFeature { SHARE_DIALOG }

	public static final class ShareDialogBuilder {
		private final FacebookDialog dialog = new FacebookDialog();

		public ShareDialogBuilder(Activity activity) { dialog.activity = activity; }

		public ShareDialogBuilder setLink(String link) {
			dialog.share.putExtra(Intent.EXTRA_TEXT, link);
			return this;
		}

		public FacebookDialog build() { return dialog; }
	}

	private static final String APP = "com.facebook.katana";
	private final Intent share = new Intent(Intent.ACTION_SEND).setPackage(APP).setType("text/plain");
	private Activity activity;

	public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
		try {
			// This stub only checks that the Facebook app is installed and ignores the requested
			// features, whereas the SDK also checks that the app supports them.
			return context.getPackageManager().getPackageInfo(APP, 0) != null;
		} catch (Exception e) {
			return false;
		}
	}

	public PendingCall present() {
		activity.startActivityForResult(share, 20001);
		return new PendingCall();
	}

	public static boolean handleActivityResult(Context context, PendingCall call, int requestCode, Intent data, Callback callback) {
		if (call == null || requestCode != 20001)
			return false;
		Bundle extras = data == null ? null : data.getExtras();
		if (extras != null && extras.containsKey("error"))
			callback.onError(call, new FacebookException(extras.getString("error")), extras);
		else
			callback.onComplete(call, extras);
		return true;
	}
}
