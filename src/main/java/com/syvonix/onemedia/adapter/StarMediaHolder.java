/*
 * Caches the views of one star-media row, including the title and bottom areas that receive click
 * listeners.
 */
package com.syvonix.onemedia.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class StarMediaHolder{
    TextView title, subtitle, name,readCount,characteristic;
    ImageView icon;
    ImageView level;
    RelativeLayout bottomLayout;
    LinearLayout  titleLayout;
}
