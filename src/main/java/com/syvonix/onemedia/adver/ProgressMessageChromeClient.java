/*
 * Forwards each page-load progress value to the activity's handler as a message whose what is 200
 * and whose obj is the boxed progress; case 200 in WebReleaseHandler reads this form.
 */
package com.syvonix.onemedia.adver;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 进度消息WebChromeClient
 */
class ProgressMessageChromeClient extends WebChromeClient {
	final WebviewReleaseProtocolActivity activity;

	ProgressMessageChromeClient(WebviewReleaseProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		Message message = new Message();
		message.what = 200;
		message.obj = newProgress;
		activity.handler.sendMessage(message);
	}

}
