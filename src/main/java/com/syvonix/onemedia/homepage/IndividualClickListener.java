/*
 * Opens InvidividualActiviy for the media shown in StarMediaDetailsActivity. It passes the
 * activity's mediaId field, read at click time, under the "mediaid" key.
 */
package com.syvonix.onemedia.homepage;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.selfmedia.InvidividualActiviy;

class IndividualClickListener implements View.OnClickListener {
    final StarMediaDetailsActivity activity;

    IndividualClickListener(StarMediaDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, InvidividualActiviy.class)
                .putExtra("mediaid", activity.mediaId));
    }
}
