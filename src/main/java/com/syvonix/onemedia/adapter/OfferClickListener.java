/*
 * Handles a tap on a quotation row. It shows a toast of the row's position as text, so the third
 * row shows "2".
 */
package com.syvonix.onemedia.adapter;

import android.view.View;

import com.syvonix.onemedia.utils.ToastUtil;

class OfferClickListener implements View.OnClickListener {
    final OfferAdapter adapter;
    private final int position;

    OfferClickListener(OfferAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.showToast(adapter.context, position + "");
    }
}
