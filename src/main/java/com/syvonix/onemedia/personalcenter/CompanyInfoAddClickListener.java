/*
 * Opens the add-company screen for a result with request code 8, so its result returns to the
 * management activity's onActivityResult under that code; any handler there must match it.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

class CompanyInfoAddClickListener implements View.OnClickListener {

    final CompanyInformationManagementActivity activity;


    CompanyInfoAddClickListener(CompanyInformationManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, AddCompanyActivity.class);
        activity.startActivityForResult(intent, 8);

    }
}
