/*
 * Exposes three @JavascriptInterface methods to page JavaScript; each passes its string unchanged
 * to the matching MessageListener method, on the WebView's bridge thread.
 */
package com.syvonix.onemedia.utils;

import android.webkit.JavascriptInterface;

public class JsKit {
	private MessageListener listener;

	public JsKit(MessageListener listener){
		this.listener=listener;
	}
	
	@JavascriptInterface
    public void getContent(String content) {
		listener.onCopyText(content);
    }
	
	@JavascriptInterface
    public void getImgUrls(String content) {
		listener.onImageUrls(content);
    }
	
	@JavascriptInterface
    public void getSingleImg(String content) {
		listener.onSingleImage(content);
    }
	
}
