/*
 * Click listener that closes the StarMediaDetailsActivity it was built with by calling finish().
 */
package com.syvonix.onemedia.homepage;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final StarMediaDetailsActivity activity;

    FinishClickListener(StarMediaDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
