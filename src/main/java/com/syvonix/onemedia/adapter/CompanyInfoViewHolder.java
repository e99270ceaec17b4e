/*
 * Caches a company row's delete icon, name and state views.
 */
package com.syvonix.onemedia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CompanyInfoViewHolder {
    ImageView deleteIcon;
    TextView nameView;
    TextView stateView;
}
