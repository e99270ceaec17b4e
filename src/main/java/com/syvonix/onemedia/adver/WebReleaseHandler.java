/*
 * Turns messages for WebviewReleaseProtocolActivity into UI work: chained image downloads,
 * single-image saves and page-load progress.
 */
package com.syvonix.onemedia.adver;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;

/**
 * WebView处理器
 */
class WebReleaseHandler extends Handler {
	final WebviewReleaseProtocolActivity activity;

	WebReleaseHandler(WebviewReleaseProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			int position = msg.arg1;
			LogUtils2.debug(activity.TAG, "position-->" + position);
			int nextPosition = position + 1;
			LogUtils2.debug(activity.TAG, "nextPosition-->" + nextPosition);
			LogUtils2.debug(activity.TAG, "imgUrls.length-->" + activity.imageUrls.length);
			// Case 1 carries the index just downloaded in arg1, and the next index starts while
			// one remains. For three URLs, indices 0 and 1 chain onward and index 2 shows the
			// saved toast.
			if (nextPosition < activity.imageUrls.length) {
				activity.downloadImage(nextPosition);
			} else {
				if (position == activity.imageUrls.length - 1) {
					ToastUtil.showToast(activity.getApplicationContext(), "图片已成功保存到相册");
				}
			}
			break;

		case 2:
			// Case 2 is a single-image result: arg2 0 means the image was saved, and any other
			// value means the download failed.
			if (msg.arg2 == 0) {
				ToastUtil.showToast(activity.getApplicationContext(), "图片已成功保存到相册");
			} else {
				ToastUtil.showToast(activity.getApplicationContext(), "图片下载失败");
			}
			break;

		case 12:
			ToastUtil.showToast(activity, "图片已成功保存到相册");
			break;

		case 200:
			// Case 200 matches the messages from ProgressMessageChromeClient. The bar stays
			// visible below 100 and is hidden at exactly 100.
			int progressVal = (Integer) msg.obj;
			activity.progressBar.setProgress(progressVal);
			if (progressVal == 100) {
				activity.progressBar.setVisibility(View.GONE);
			} else {
				activity.progressBar.setVisibility(View.VISIBLE);
			}

			break;
		}
	}
}
