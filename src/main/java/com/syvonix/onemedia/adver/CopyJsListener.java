/*
 * Banner action that makes the page in the activity's WebView run two JavaScript functions, one
 * copying images and then one copying content, by loading javascript: URLs.
 */
package com.syvonix.onemedia.adver;

import com.syvonix.onemedia.common.view.BannerActionListener;

/**
 * 复制JavaScript监听器
 */
class CopyJsListener implements BannerActionListener {
	final WebviewReleaseProtocolActivity activity;

	CopyJsListener(WebviewReleaseProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.webView.loadUrl("javascript:copyImgsForAndroid()");
		activity.webView.loadUrl("javascript:copyContentForAndroid()");
	}
}
