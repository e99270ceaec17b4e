/*
 * Handles clicks on a row's action button; RecMediaAdapter creates one per row. It opens
 * ShensuDetails2Activity and passes the appeal id of the mediaList entry at the stored position as
 * the id extra. The list is read when the click happens.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

class DetailClickListener implements View.OnClickListener {
    final RecMediaAdapter adapter;
    private final int position;

    DetailClickListener(RecMediaAdapter recmediaadapter, int i) {
        adapter = recmediaadapter;
        position = i;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(adapter.activity, ShensuDetails2Activity.class);
        intent.putExtra("id", adapter.activity.mediaList.get(position).getAppeal_id());
        adapter.activity.startActivity(intent);
    }
}
