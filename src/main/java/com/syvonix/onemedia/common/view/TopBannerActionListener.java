/*
 * Forwards taps on the banner's action view to the banner's listener, and does nothing when none
 * is set.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;

class TopBannerActionListener implements View.OnClickListener {
	final TopBannerView banner;

	TopBannerActionListener(TopBannerView view) {
		this.banner = view;
	}

	@Override
	public void onClick(View v) {
		if (this.banner.listener != null) {
			this.banner.listener.onAction();
		}
	}
}
