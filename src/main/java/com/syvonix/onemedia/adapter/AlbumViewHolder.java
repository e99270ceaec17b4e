/*
 * Caches one album row's cover and title views, plus the adapter that created it.
 */
package com.syvonix.onemedia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumViewHolder {
    final AlbumAdapter owner;
    ImageView imageView;
    TextView titleView;

    AlbumViewHolder(AlbumAdapter owner) {
        this.owner = owner;
    }
}
