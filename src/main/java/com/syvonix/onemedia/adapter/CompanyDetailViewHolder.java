/*
 * Caches a company detail row's ImageView so that recycled rows skip the lookup.
 */
package com.syvonix.onemedia.adapter;

import android.widget.ImageView;

class CompanyDetailViewHolder {
    ImageView imageView;
}
