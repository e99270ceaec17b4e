/*
 * Handles a tap anywhere on an advertiser list row, with the same branches as the button listener.
 * With no token it opens login; otherwise the ad-receiving screen gets the row's ad id, platform
 * number and mode flags from orderStatus.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adver.AdvRecevingActivity;
import com.syvonix.onemedia.verficenter.LoginActivity;

class AdverItemClickListener implements View.OnClickListener {
    private final int position;
    final AdverListAdapter adapter;

    AdverItemClickListener(AdverListAdapter a, int position) {
        adapter = a;

        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only a null token counts as logged out; an empty token string goes on to the ad screen.
        if (MainApplication.getInstance().getToken() == null) {
            adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(), LoginActivity.class));
        } else {
            Intent intent = new Intent();
            intent.setClass(adapter.fragment.getActivity(), AdvRecevingActivity.class);
            // The numeric id is turned into a string by concatenating it with an empty string.
            intent.putExtra("id", adapter.fragment.advList.get(position).getId() + "");
            intent.putExtra("platom", Integer.parseInt(adapter.fragment.advList.get(position).getSpread_platform()));
            // Same split as the button: status 1 is the order-taking mode, anything else the
            // marketing mode with marking set.
            if (adapter.fragment.orderStatus == 1) {
                intent.putExtra("isAdv", true);
                intent.putExtra("TAG", "接单中");
            } else {
                intent.putExtra("isAdv", false);
                intent.putExtra("marking", true);
                intent.putExtra("TAG", "营销中");
            }
            adapter.fragment.startActivity(intent);
        }
    }
}
