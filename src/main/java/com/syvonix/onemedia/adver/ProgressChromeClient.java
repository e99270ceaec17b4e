/*
 * Feeds page-load progress into PreviewActivity's progress bar and, once progress reaches exactly
 * 100, hides the bar through HideProgressRunnable on the UI thread.
 */
package com.syvonix.onemedia.adver;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 进度条WebChromeClient
 */
class ProgressChromeClient extends WebChromeClient {
	final PreviewActivity activity;

	ProgressChromeClient(PreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		activity.progressBar.setProgress(newProgress);
		if (newProgress == 100) {
			activity.runOnUiThread(new HideProgressRunnable(this));
		}
	}
}
