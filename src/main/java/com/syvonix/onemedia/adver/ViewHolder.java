/*
 * Caches one list row's child views so that AdvListAdapter can rebind a recycled row without
 * looking them up again; the holder is stored as the row view's tag.
 */
package com.syvonix.onemedia.adver;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvonix.onemedia.common.view.CustomFlowLayout;

class ViewHolder
{
  ImageView headView;
  TextView titleView;
  ImageView levelView;
  ImageView qrView;
  TextView genderView;
  TextView regionView;
  CustomFlowLayout labelFlow;
  Button cancelButton;
  final AdvListAdapter adapter;

  ViewHolder(final AdvListAdapter adapter) {
    this.adapter = adapter;
  }

}
