/*
 * Validates PublishActivity's publish form, then either starts the image upload chain or goes
 * straight to the preview.
 */
package com.syvonix.onemedia.adver;

import android.text.TextUtils;

import com.syvonix.onemedia.common.view.BannerActionListener;
import com.syvonix.onemedia.utils.ToastUtil;

/**
 * 发布按钮点击监听
 */
class PublishClickListener implements BannerActionListener {
	final PublishActivity activity;

	PublishClickListener(PublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		String title;
		// adType 1 takes its title from the image-text fragment and needs a link; every other type
		// takes it from the ad fragment and needs content. The title check below applies to both.
		if (activity.adType == 1) {
			title = activity.imageTextFragment.getTitle();
			if (TextUtils.isEmpty(activity.imageTextFragment.getLink())) {
				ToastUtil.showToast(activity.getApplicationContext(), "请输入链接");
				return;
			}
		} else {
			title = activity.adFragment.getTitle();
			if (TextUtils.isEmpty(activity.adFragment.getContent())) {
				ToastUtil.showToast(activity.getApplicationContext(), "请输入内容");
				return;
			}
		}
		if (TextUtils.isEmpty(title)) {
			ToastUtil.showToast(activity.getApplicationContext(), "请输入标题");
			return;
		}
		// Types 101 and 102 need at least one image. previewAfterUpload makes PublishHandler
		// preview instead of submit after the last upload, and uploading starts at index 0.
		if (activity.adType == 101 || activity.adType == 102) {
			activity.previewAfterUpload = true;
			activity.imageList = activity.adFragment.getSelectedImages();
			if (activity.imageList == null || activity.imageList.size() == 0) {
				ToastUtil.showToast(activity.getApplicationContext(), "请添加图片");
				return;
			}
			activity.uploadImage(0);
		} else {
			activity.previewAd();
		}
	}
}
