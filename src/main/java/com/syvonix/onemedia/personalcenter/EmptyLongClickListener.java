/*
 * Long-press listener that does nothing and returns false, so the press is reported as not
 * consumed.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

class EmptyLongClickListener implements View.OnLongClickListener {
    final AdOrderAdapter adapter;

    EmptyLongClickListener(AdOrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
