/*
 * Click handler for the publish dialog's requirement button, set up by
 * MainActivity.initPublishDialog. Each click starts PersonalReleaseOneActivity from the main
 * activity and leaves the dialog showing.
 */
package com.syvonix.onemedia.main;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.adver.PersonalReleaseOneActivity;

class PersonalReleaseClickListener implements View.OnClickListener {

    final MainActivity mainActivity;

    PersonalReleaseClickListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        //需求发布
        Intent intent = new Intent(mainActivity, PersonalReleaseOneActivity.class);
        mainActivity.startActivity(intent);
    }
}
