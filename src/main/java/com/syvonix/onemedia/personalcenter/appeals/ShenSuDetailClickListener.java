/*
 * Opens MyShenSuDetailActivity for one row of the detail list, passing that row's appeal id as the
 * "id" extra. The position is fixed when the adapter binds the row, and the item is looked up in
 * the activity's dataList only at click time.
 */
package com.syvonix.onemedia.personalcenter.appeals;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.personalcenter.MyShenSuDetailActivity;

/**
 * 申诉
 */

class ShenSuDetailClickListener implements View.OnClickListener {
    final ShenSuDetailAdapter adapter;
    private final int position;

    ShenSuDetailClickListener(ShenSuDetailAdapter shenSuDetailAdapter, int i) {
        adapter = shenSuDetailAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.startActivity(new Intent(adapter.activity, MyShenSuDetailActivity.class).putExtra("id", adapter.activity.dataList.get(position).getAppealid()));
    }
}
