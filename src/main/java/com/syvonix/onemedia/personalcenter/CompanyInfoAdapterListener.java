/*
 * Passes a delete request from a company row to the management activity's removeCompany, reaching
 * the activity through the load callback that created the adapter.
 */
package com.syvonix.onemedia.personalcenter;

import com.syvonix.onemedia.adapter.OnDeleteListener;

class CompanyInfoAdapterListener implements OnDeleteListener {

    final CompanyInfoLoadCallback parentCallback;

    CompanyInfoAdapterListener(CompanyInfoLoadCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void onDelete(String id, int position) {
        parentCallback.activity.removeCompany(id, position);
    }
}
