/*
 * Routes a withdraw click: with no stored WeChat openid it starts binding; otherwise it opens the
 * withdrawal screen and passes on the "money" string extra from the binding screen's own intent.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.MainApplication;

class BindingWithdrawClickListener implements View.OnClickListener {

    final BindingActivity activity;

    BindingWithdrawClickListener(BindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (MainApplication.getInstance().getOpenid()==null){
            activity.bindWeChat();
        }else{
            Intent intent=new Intent();
            intent.setClass(activity, WithdrawalsActivity.class);
            intent.putExtra("money",activity.getIntent().getStringExtra("money"));
            activity.startActivity(intent);
        }
    }
}
