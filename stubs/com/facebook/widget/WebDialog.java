// Stand-in for the Facebook SDK's feed dialog: a plain dialog showing the link, complete when dismissed.
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookException;

public class WebDialog extends Dialog {
	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	public static class FeedDialogBuilder {
		private final WebDialog dialog;

		public FeedDialogBuilder(Context context) { dialog = new WebDialog(context); }

		public FeedDialogBuilder setLink(String link) {
			dialog.setTitle(link);
			return this;
		}

		public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			// Any dismissal reports success here, while the SDK reports a cancel as an error.
			dialog.setOnDismissListener(d -> listener.onComplete(new Bundle(), null));
			return this;
		}

		public WebDialog build() { return dialog; }
	}

	private WebDialog(Context context) { super(context); }
}
