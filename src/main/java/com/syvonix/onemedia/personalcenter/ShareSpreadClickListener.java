package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.adver.WebviewReleaseProtocolActivity;

class ShareSpreadClickListener implements View.OnClickListener {
    final ShensuDetails2Activity activity;

    ShareSpreadClickListener(ShensuDetails2Activity shensudetails2activity) {
        activity = shensudetails2activity;
    }

    /**
     * Builds the page address from a fixed base plus spreadId as the spreadId parameter. String
     * appending turns a null spreadId into the text null.
     */
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, WebviewReleaseProtocolActivity.class);
        intent.putExtra("url", (new StringBuilder("http://www.app.example/wap/shareSpread?spreadId=")).append(activity.spreadId).toString());
        intent.putExtra("title", "\u6587\u6848\u8be6\u60c5");
        activity.startActivity(intent);
    }
}
