/*
 * Handles a tap on the action button of one advertiser list row. Without a login token it opens
 * the login screen. Otherwise it opens the ad-receiving screen for the ad at the stored position,
 * passing the ad's id, its parsed platform number and flags chosen from the fragment's
 * orderStatus.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adver.AdvRecevingActivity;
import com.syvonix.onemedia.verficenter.LoginActivity;

class AdverButtonClickListener implements View.OnClickListener {
    /**
     * Row index captured when getView bound this listener; it indexes fragment.advList at click
     * time, so the list must still hold that row.
     */
    private final int position;
    final AdverListAdapter adapter;
    AdverButtonClickListener(AdverListAdapter a, int position) {
        adapter=a;

        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (MainApplication.getInstance().getToken() == null) {
            adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(), LoginActivity.class));
        } else {
            Intent intent = new Intent();
            intent.setClass(adapter.fragment.getActivity(), AdvRecevingActivity.class);
            intent.putExtra("id", adapter.fragment.advList.get(position).getId() + "");
            // The platform value is a string parsed to int here; a null or non-numeric value
            // throws NumberFormatException and no screen opens.
            intent.putExtra("platom", Integer.parseInt(adapter.fragment.advList.get(position).getSpread_platform()));
            // orderStatus 1 sends isAdv true; any other value sends isAdv false plus marking true,
            // each with its matching status label as TAG.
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
