package com.syvonix.onemedia.homepage;

import android.text.TextUtils;
import android.view.View;

import com.syvonix.onemedia.utils.ToastUtil;

/**
 * Shows the media image once MediaDetailCallback has stored its URL in headImageUrl.
 */
class ImagePreviewClickListener implements View.OnClickListener {
    final StarMediaDetailsActivity activity;

    ImagePreviewClickListener(StarMediaDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // headImageUrl is empty until the detail response arrives, so a toast is shown instead.
        if (TextUtils.isEmpty(activity.headImageUrl)) {
            ToastUtil.showToast(activity, "暂无图片");
            return;
        }
        activity.dialog.showBigImage(activity.headImageUrl);
    }
}
