/*
 * When the callback completes, reloads the preset orders through loadOrders in mode 2, the mode in
 * which PresetMediaCallback decrements pageNumber on failure.
 */
package com.syvonix.onemedia.personalcenter;

import com.syvonix.onemedia.common.view.SimpleCallback;

class PresetRetryListener implements SimpleCallback {
    final MyPresetOrderActivity activity;

    PresetRetryListener(MyPresetOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        activity.loadOrders(2);
    }
}
