/*
 * Runnable posted by ProgressChromeClient that hides the PreviewActivity progress bar; posting it
 * through runOnUiThread keeps the view change on the UI thread.
 */
package com.syvonix.onemedia.adver;

import android.view.View;

/**
 * 隐藏进度条的Runnable
 */
class HideProgressRunnable implements Runnable {
	final ProgressChromeClient chromeClient;

	HideProgressRunnable(ProgressChromeClient chromeClient) {
		this.chromeClient = chromeClient;
	}

	@Override
	public void run() {
		chromeClient.activity.progressBar.setVisibility(View.GONE);
	}
}
