/*
 * Shows a full-size view of the tapped item's image in the activity's dialog, taking the URL from
 * the companies entry at the same position, so the grid order must match that list.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;
import android.widget.AdapterView;

class CompanyDetailImageClickListener implements AdapterView.OnItemClickListener {

    final CompanyDetailActivity activity;

    CompanyDetailImageClickListener(CompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.dialog.showBigImage(activity.companies.get(position).getImg_url());
    }
}
