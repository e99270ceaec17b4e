package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.adver.WebviewReleaseProtocolActivity;

class ShareSpreadDetailClickListener implements View.OnClickListener {
    final ShensuDetails2Activity activity;

    ShareSpreadDetailClickListener(ShensuDetails2Activity shensudetails2activity) {
        activity = shensudetails2activity;
    }

    /**
     * Builds the same address and title as ShareSpreadClickListener, so both views open the
     * identical page. A null spreadId becomes the text null.
     */
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, WebviewReleaseProtocolActivity.class);
        intent.putExtra("url", (new StringBuilder("http://www.app.example/wap/shareSpread?spreadId=")).append(activity.spreadId).toString());
        intent.putExtra("title", "\u6587\u6848\u8be6\u60c5");
        activity.startActivity(intent);
    }
}
