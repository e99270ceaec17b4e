/*
 * Caches the views of one item_pub_media row so RecMediaAdapter.getView can rebind them without
 * findViewById. The holder is stored as the row view's tag, and each view field is filled once,
 * when the row is inflated.
 */
package com.syvonix.onemedia.personalcenter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvonix.onemedia.common.view.CustomFlowLayout;

/**
 * adapter，缓存
 */
class ViewHolder2 {
    final RecMediaAdapter adapter;
    Button actionButton;
    ImageView headImage;
    ImageView ishaveImage;
    ImageView levelImage;
    ImageView qrImage;
    TextView regionText;
    TextView sexText;
    TextView titleText;
    CustomFlowLayout tagLayout;
    RelativeLayout contentLayout;

    ViewHolder2(RecMediaAdapter recmediaadapter) {
        adapter = recmediaadapter;
    }
}
