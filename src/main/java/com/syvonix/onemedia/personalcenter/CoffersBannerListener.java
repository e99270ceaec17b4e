package com.syvonix.onemedia.personalcenter;

import com.syvonix.onemedia.common.view.BannerActionListener;

/**
 * Opens the record/manage popup under the banner and dims the window until it closes.
 */
class CoffersBannerListener implements BannerActionListener {
	final MyCoffersActivity activity;

	CoffersBannerListener(MyCoffersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.showPopup();
		activity.setBackgroundAlpha(0.7F);
	}
}
