/*
 * Handles clicks on a row's head image; RecMediaAdapter creates one per row. It shows the
 * image_url of the mediaList entry at the stored position in the activity's big-image dialog.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
    final RecMediaAdapter adapter;
    private final int position;

    ImageClickListener(RecMediaAdapter recmediaadapter, int i) {
        adapter = recmediaadapter;
        position = i;
    }

    public void onClick(View view) {
        adapter.activity.dialog.showBigImage(adapter.activity.mediaList.get(position).getImage_url());
    }
}
