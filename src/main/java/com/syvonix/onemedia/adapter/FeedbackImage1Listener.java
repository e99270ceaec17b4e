/*
 * Click handler for the first thumbnail in the six-image branch. On each click it builds a
 * CommonDialogs with the adapter's context and shows URL 0 of the stored position as a large
 * image.
 */
package com.syvonix.onemedia.adapter;

import android.view.View;

import com.syvonix.onemedia.common.view.CommonDialogs;

class FeedbackImage1Listener implements View.OnClickListener {
    final FeedbackAdapter adapter;
    private final int position;

    FeedbackImage1Listener(FeedbackAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CommonDialogs commonDialogs = new CommonDialogs(adapter.context);
        commonDialogs.showAdvBigImage(adapter.items.get(position).getUrls().get(0));
    }
}
