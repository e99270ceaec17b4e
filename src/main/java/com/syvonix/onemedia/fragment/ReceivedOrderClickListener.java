/*
 * Starts MyRecevieAdverOrderActivity from PersonalCenterFragment on every click, with an Intent
 * that carries no extras and no result request.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.personalcenter.MyRecevieAdverOrderActivity;

class ReceivedOrderClickListener implements android.view.View.OnClickListener {

    final PersonalCenterFragment fragment;

    ReceivedOrderClickListener(PersonalCenterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(fragment.getActivity(), MyRecevieAdverOrderActivity.class);
        fragment.startActivity(intent);
    }
}
