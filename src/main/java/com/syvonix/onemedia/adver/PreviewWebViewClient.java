/*
 * WebViewClient for PreviewActivity that keeps every link inside the WebView, logs page starts and
 * leaves request interception to the default behaviour; page finishing does nothing.
 */
package com.syvonix.onemedia.adver;

import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvonix.onemedia.utils.LogUtils2;

/**
 * 预览WebViewClient
 */
class PreviewWebViewClient extends WebViewClient {
	final PreviewActivity activity;

	PreviewWebViewClient(PreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return false;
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
	}
}
