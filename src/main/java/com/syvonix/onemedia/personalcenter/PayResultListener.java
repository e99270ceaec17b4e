/*
 * Closes MyPresetOrderActivity when the payment selection callback fires, returning a result with
 * paySuccess set to true. onSelected and onCancelled set the same result, since -1 is the value of
 * Activity.RESULT_OK.
 */
package com.syvonix.onemedia.personalcenter;

import android.app.Activity;
import android.content.Intent;

import com.syvonix.onemedia.common.view.SelectionCallback;

class PayResultListener implements SelectionCallback {
    final MyPresetOrderActivity activity;

    PayResultListener(MyPresetOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(Object selection) {
        activity.setResult(Activity.RESULT_OK,
                new Intent().putExtra("paySuccess", true));
        activity.finish();
    }

    @Override
    public void onCancelled(Object cancelled) {
        activity.setResult(-1, new Intent().putExtra("paySuccess", true));
        activity.finish();
    }
}
