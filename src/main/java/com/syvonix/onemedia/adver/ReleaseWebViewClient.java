/*
 * Steers navigation inside WebviewReleaseProtocolActivity's WebView and shows a share prompt once.
 * URLs containing a copy marker are not loaded; each one makes the page run the matching
 * JavaScript copy function. All other URLs load in the same WebView and hide the banner's right
 * button. After a page finishes, the share popup may appear once for an ad tagged 营销中.
 */
package com.syvonix.onemedia.adver;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvonix.onemedia.utils.LogUtils2;

import java.util.HashMap;
import java.util.Map;

/**
 * 发布WebViewClient
 */
class ReleaseWebViewClient extends WebViewClient {
	final WebviewReleaseProtocolActivity activity;

	ReleaseWebViewClient(WebviewReleaseProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		Map<String, String> extraHeaders = new HashMap<String, String>();
		extraHeaders.put("referer", activity.currentUrl);

		// copyoneimg is tested first, so a URL holding several markers runs only the first
		// matching function.
		if (url.contains("copyoneimg")) {
			activity.webView.loadUrl("javascript:singleImgForAndroid()");

		} else if (url.contains("lzl_copyimg")) {
			LogUtils2.debug(activity.TAG, "lzl_copyimg-->");
			activity.webView.loadUrl("javascript:copyImgsForAndroid()");

		} else if (url.contains("lzl_copycontent")) {
			LogUtils2.debug(activity.TAG, "lzl_copycontent-->");
			activity.webView.loadUrl("javascript:copyContentForAndroid()");

		} else {
			activity.webView.loadUrl(url);
			activity.bannerView.setRightButtonVisible(false);
		}
		// Returning true stops the WebView from loading the URL on its own; the branches above
		// decide what happens.
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		LogUtils2.debug("onPageStarted");
	}

	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		return super.shouldInterceptRequest(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		LogUtils2.debug("onPageFinished");
		if (!TextUtils.isEmpty(activity.tag) && activity.tag.equals("营销中") && activity.showBanner) {
			// showBanner is cleared before the pref check, so the check runs at most once each
			// time showBanner is set, whatever the stored value is.
			activity.showBanner = false;

			if (activity.prefs.getInt("reminder_share", 0) == 0) {
				// 分享弹出
				if (activity.sharePopup == null) {
					activity.showSharePopup();
				}
				activity.prefs.putInt2("reminder_share", 1);
			}

		}
	}
}
