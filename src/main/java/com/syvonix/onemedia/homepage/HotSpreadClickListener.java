/*
 * Handles taps on a hot media row's name. With a token from MainApplication it opens
 * AdvRecevingActivity for that row's spread item. Without one it starts LoginActivity for a result
 * with request code 0.
 */
package com.syvonix.onemedia.homepage;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adver.AdvRecevingActivity;
import com.syvonix.onemedia.verficenter.LoginActivity;

class HotSpreadClickListener implements View.OnClickListener {
    final HotMediaAdapter adapter;
    private final int position;

    HotSpreadClickListener(HotMediaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (MainApplication.getInstance().getToken() == null) {
            adapter.activity.startActivityForResult(new Intent(adapter.activity, LoginActivity.class),
                    0);
        } else {
            Intent intent = new Intent();
            intent.setClass(adapter.activity, AdvRecevingActivity.class);
            // Only the "id" extra, the row's spread_id, depends on the tapped row. The platom
            // value 4, isAdv true and the TAG text are the same for every row.
            intent.putExtra("id", adapter.activity.hotMediaList.get(position).getSpread_id());
            intent.putExtra("platom", 4);
            intent.putExtra("isAdv", true);
            intent.putExtra("TAG",
                    "接单中");
            adapter.activity.startActivity(intent);
        }
    }
}
