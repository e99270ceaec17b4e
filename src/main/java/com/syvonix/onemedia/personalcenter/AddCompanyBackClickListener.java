/*
 * Closes the add-company screen when its back control is clicked, by finishing the activity this
 * listener was built with.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

class AddCompanyBackClickListener implements View.OnClickListener {

    final AddCompanyActivity activity;

    AddCompanyBackClickListener(AddCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
