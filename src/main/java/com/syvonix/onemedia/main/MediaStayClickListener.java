/*
 * Click handler for the publish dialog's skill button, set up in MainActivity.initPublishDialog.
 * It opens MediaStayActivity from the main activity and leaves the dialog open.
 */
package com.syvonix.onemedia.main;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.selfmedia.MediaStayActivity;

class MediaStayClickListener implements View.OnClickListener {

    final MainActivity mainActivity;

    MediaStayClickListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        //技能发布
        Intent intent = new Intent(mainActivity, MediaStayActivity.class);
        mainActivity.startActivity(intent);
    }
}
