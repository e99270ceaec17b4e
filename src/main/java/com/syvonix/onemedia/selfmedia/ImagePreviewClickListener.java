package com.syvonix.onemedia.selfmedia;

import android.view.View;

class ImagePreviewClickListener implements View.OnClickListener
{

    final ShootHistoryAdapter adapter;
    private final String[]    imageUrls;

    @Override
    public void onClick(View v)
    {
        int length = imageUrls.length;
        if (imageUrls.length == 1)
        {
            adapter.activity.dialog.showBigImage(imageUrls[0]);
        }
        if (imageUrls.length == 2)
        {
            adapter.activity.dialog.showBigImage(imageUrls[1]);
        }
        if (imageUrls.length == 3)
        {
            adapter.activity.dialog.showBigImage(imageUrls[2]);
        }
    }

    ImagePreviewClickListener(ShootHistoryAdapter adapter, String[] imageUrls)
    {
        this.adapter = adapter;
        this.imageUrls = imageUrls;
    }

}
