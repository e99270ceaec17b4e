/*
 * When presetOrders holds at least one row, starts MediaPayActivity for a result (request code 1)
 * with the current total price, the ad id as mediaId and the "buy" flag; an empty list only shows
 * a toast. The price is sent as the string form of the float totalPrice, for example "17.5".
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.paycenter.MediaPayActivity;
import com.syvonix.onemedia.utils.ToastUtil;

class PresetPayClickListener implements View.OnClickListener {
    final MyPresetOrderActivity activity;

    PresetPayClickListener(MyPresetOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.presetOrders.size() == 0) {
            ToastUtil.showToast(activity.getApplicationContext(),"没有接单，请至少选择一个朋友圈！");
            return;
        }
        Intent in = new Intent(activity,
                MediaPayActivity.class);
        in.putExtra("price", activity.totalPrice + "");
        in.putExtra("mediaId", activity.adId);
        in.putExtra("buy", "buy");
        activity.startActivityForResult(in, 1);
    }
}
