/*
 * When a row's logo is tapped, shows the logo of the order at the captured position enlarged, via
 * the fragment dialog helper's showBigImage.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

class LogoClickListener2 implements View.OnClickListener {
    final AdOrderAdapter adapter;
    private final int position;

    LogoClickListener2(AdOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View arg0) {
        adapter.fragment.dialog.showBigImage(adapter.fragment.receivedList
                .get(position)
                .getLogo_url()); // 显示大图
    }
}
