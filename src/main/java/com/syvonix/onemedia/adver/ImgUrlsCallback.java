/*
 * Routes messages from the web page for WebviewReleaseProtocolActivity. A comma list of image URLs
 * starts a download chain at index 0, text goes to the clipboard, and a single URL is downloaded
 * on its own.
 */
package com.syvonix.onemedia.adver;

import com.syvonix.onemedia.utils.MessageListener;
import com.syvonix.onemedia.utils.ToastUtil;

/**
 * 图片URL回调
 */
class ImgUrlsCallback implements MessageListener {
	final WebviewReleaseProtocolActivity activity;

	ImgUrlsCallback(WebviewReleaseProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageUrls(String message) {
		// 逗号分隔的图片地址，逐张下载
		activity.imageUrls = message.split(",");
		// split never returns null; an empty message yields one empty element, so the download
		// still starts at index 0.
		if (activity.imageUrls != null && activity.imageUrls.length > 0) {
			ToastUtil.showToast(activity.getApplicationContext(), "开始下载图片");
			activity.downloadImage(0);
		}
	}

	@Override
	public void onCopyText(String message) {
		// This carries text to copy; onSingleImage carries a single image URL.
		activity.copyToClipboard(message);
	}

	@Override
	public void onSingleImage(String message) {
		activity.downloadImageUrl(message);
	}
}
