/*
 * Handles clicks on a row's QR image; RecMediaAdapter creates one per row. It shows the
 * qr_code_url of the mediaList entry at the stored position in the big-image dialog.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

class QrCodeClickListener implements View.OnClickListener {
    final RecMediaAdapter adapter;
    private final int position;

    QrCodeClickListener(RecMediaAdapter recmediaadapter, int i) {
        adapter = recmediaadapter;
        position = i;
    }

    public void onClick(View view) {
        adapter.activity.dialog.showBigImage(adapter.activity.mediaList.get(position).getQr_code_url());
    }
}
