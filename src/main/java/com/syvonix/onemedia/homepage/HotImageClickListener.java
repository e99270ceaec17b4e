/*
 * Shows the full-size image of one hot media row. The row position is fixed when the listener is
 * built and is used on click to look up that row's image URL in the activity's hotMediaList.
 */
package com.syvonix.onemedia.homepage;

import android.view.View;

class HotImageClickListener implements View.OnClickListener {
    final HotMediaAdapter adapter;
    private final int position;

    HotImageClickListener(HotMediaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.dialog.showBigImage(
                adapter.activity.hotMediaList.get(position).getImage_url());
    }
}
