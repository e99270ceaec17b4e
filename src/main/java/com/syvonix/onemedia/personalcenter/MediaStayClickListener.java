/*
 * Banner action callback for MySelfMediaActivity. When the banner's action fires, it starts
 * MediaStayActivity from that activity with no extras.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;

import com.syvonix.onemedia.common.view.BannerActionListener;
import com.syvonix.onemedia.selfmedia.MediaStayActivity;

class MediaStayClickListener implements BannerActionListener {
    final MySelfMediaActivity activity;

    MediaStayClickListener(MySelfMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.startActivity(new Intent(activity, MediaStayActivity.class));
    }
}
