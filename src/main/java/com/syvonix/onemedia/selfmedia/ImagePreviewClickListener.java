/*
 * Shows one image of a feedback row enlarged through the activity's dialog. It keeps the row's
 * whole URL array plus one index, set for each image when ShootHistoryAdapter builds the row.
 */
package com.syvonix.onemedia.selfmedia;

import android.view.View;

class ImagePreviewClickListener implements View.OnClickListener
{

    final ShootHistoryAdapter adapter;
    private final String[]    imageUrls;
    private final int         index;

    @Override
    public void onClick(View v)
    {
        adapter.activity.dialog.showBigImage(imageUrls[index]);
    }

    ImagePreviewClickListener(ShootHistoryAdapter adapter, String[] imageUrls, int index)
    {
        this.adapter = adapter;
        this.imageUrls = imageUrls;
        this.index = index;
    }

}
