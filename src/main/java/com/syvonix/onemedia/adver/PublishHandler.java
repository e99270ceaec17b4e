/*
 * Handles image-upload results for PublishActivity and chains the uploads one at a time.
 */
package com.syvonix.onemedia.adver;

import android.os.Handler;
import android.os.Message;

import com.syvonix.onemedia.utils.ToastUtil;

/**
 * 发布处理器
 */
class PublishHandler extends Handler {
	final PublishActivity activity;

	PublishHandler(PublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			int position = msg.arg1;
			// arg2 0 means success: obj is the uploaded URL, stored under the local image in
			// imageUrlMap, and arg1 is the index just uploaded. With three images, indices 0 and 1
			// start the next upload, and index 2 ends with a preview or a submit depending on
			// previewAfterUpload.
			if (msg.arg2 == 0) {
				String imageUrl = (String) msg.obj;
				activity.imageUrlMap.put(activity.imageList.get(position), imageUrl);
				// 逐张上传，全部完成后再继续
				if (position < activity.imageList.size() - 1) {
					activity.uploadImage(position + 1);
				} else {
					if (activity.previewAfterUpload) {
						activity.previewAd();
						activity.choiceDialog.dismissLoading();
					} else {
						activity.submitAd();
					}
				}
			} else {
				// Any other arg2 stops the chain, closes the loading dialog and shows obj as the
				// error text.
				activity.choiceDialog.dismissLoading();
				ToastUtil.showLongToast(activity.getApplicationContext(), (String) msg.obj);
			}
			break;
		}
	}
}
