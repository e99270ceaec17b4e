/*
 * Back handler for a top banner. It hides the soft keyboard when the stored context is an Activity
 * whose decor view exists, then finishes the banner's own context if that is an Activity.
 */
package com.syvonix.onemedia.common.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class TopBannerBackListener implements View.OnClickListener {
	final TopBannerView banner;
	private final Context context;

	TopBannerBackListener(TopBannerView banner, Context context) {
		this.banner = banner;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// peekDecorView returns null when no decor view has been created yet, and then the
		// keyboard step is skipped.
		View peekDecorView = context instanceof Activity
				? ((Activity) context).getWindow().peekDecorView() : null;
		if (peekDecorView != null) {
			((InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(
							peekDecorView.getWindowToken(), 0);
		}
		// Finishing uses the banner's context rather than the stored one; if it is not an
		// Activity, the tap does nothing beyond hiding the keyboard.
		if (this.banner.context instanceof Activity) {
			((Activity) this.banner.context).finish();
		}
	}

}
