/*
 * Caches the three views of one list row so a recycled row can be rebound without finding them
 * again.
 */
package com.syvonix.onemedia.adver;

import android.widget.ImageView;
import android.widget.TextView;

class ConnectingSheetViewHolder {
    ImageView avatar;
    TextView title;
    ImageView agreeIcon;
    final ConnectingSheetAdapter adapter;

    ConnectingSheetViewHolder(ConnectingSheetAdapter connectingSheetAdapter) {
        this.adapter = connectingSheetAdapter;
    }
}
