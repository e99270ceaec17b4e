/*
 * Holds the child views of one advertiser list row, looked up once when AdverListAdapter inflates
 * it and reused through the view's tag when recycled.
 */
package com.syvonix.onemedia.fragment;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvonix.onemedia.common.view.CustomFlowLayout;

class AdverViewHolder {
    TextView titleText;
    TextView platformNameText;
    TextView publishTimeText;
    Button actionButton;
    CustomFlowLayout tagsLayout;
    TextView budgetText;
    ImageView logoImage;
    LinearLayout bidLayout;
    final AdverListAdapter adapter;
    AdverViewHolder(AdverListAdapter a){
        adapter=a;
    }
}
