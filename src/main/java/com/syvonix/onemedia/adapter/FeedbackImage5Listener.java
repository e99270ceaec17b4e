/*
 * Click handler for photo5 in five-image rows. At click time it opens URL 4 of the stored entry in
 * a large image dialog, so that entry must still hold at least five URLs.
 */
package com.syvonix.onemedia.adapter;

import android.view.View;

import com.syvonix.onemedia.common.view.CommonDialogs;

class FeedbackImage5Listener implements View.OnClickListener {
    final FeedbackAdapter adapter;
    private final int position;

    FeedbackImage5Listener(FeedbackAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CommonDialogs commonDialogs = new CommonDialogs(adapter.context);
        commonDialogs.showAdvBigImage(adapter.items.get(position).getUrls().get(4));
    }
}
