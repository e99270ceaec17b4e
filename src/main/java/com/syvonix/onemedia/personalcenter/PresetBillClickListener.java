/*
 * When the attached view is clicked, opens BillInfoActivity for the activity's ad, passing the ad
 * id under the extra key "adAd"; the receiving screen must read that exact key.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

class PresetBillClickListener implements View.OnClickListener {
    final MyPresetOrderActivity activity;

    PresetBillClickListener(MyPresetOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent   in= new Intent();
        in.setClass(activity, BillInfoActivity.class);
        in.putExtra("adAd",activity.adId);
        activity.startActivity(in);
    }
}
