/*
 * Handles a tap on a company row in one of two modes, chosen by the activity's isFromRegister
 * flag. During registration it returns the company's name and id as the result and closes the
 * list; otherwise it opens CompanyDetailActivity with the name and the ID-card image URL.
 */
package com.syvonix.onemedia.personalcenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CompanyInfoItemClickListener implements AdapterView.OnItemClickListener {

    final CompanyInfoLoadCallback parentCallback;

    CompanyInfoItemClickListener(CompanyInfoLoadCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parentCallback.activity.isFromRegister) {
            Intent intent = new Intent();
            // The tapped position indexes companyList directly, so that list must stay in the same
            // order as the adapter's rows.
            intent.putExtra("name", parentCallback.activity.companyList.get(position).getCompany_name());
            intent.putExtra("companyId", parentCallback.activity.companyList.get(position).getCompany_id());
            parentCallback.activity.setResult(Activity.RESULT_OK, intent);
            parentCallback.activity.finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("name", parentCallback.activity.companyList.get(position).getCompany_name());
            intent.putExtra("url", parentCallback.activity.companyList.get(position).getId_card_image_url());
            intent.setClass(parentCallback.activity, CompanyDetailActivity.class);
            parentCallback.activity.startActivity(intent);
        }
    }
}
