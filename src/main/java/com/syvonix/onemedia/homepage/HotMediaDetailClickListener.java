/*
 * Opens the detail screen for one hot media row when it is tapped. A user without a token is sent
 * to LoginActivity instead.
 */
package com.syvonix.onemedia.homepage;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.verficenter.LoginActivity;

class HotMediaDetailClickListener implements View.OnClickListener {
    final HotMediaAdapter adapter;
    private final int position;

    HotMediaDetailClickListener(HotMediaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With a null token, LoginActivity is started for a result with request code 0, and the
        // detail screen is not opened.
        if (MainApplication.getInstance().getToken() == null) {
            Intent intent = new Intent(adapter.activity, LoginActivity.class);
            adapter.activity.startActivityForResult(intent, 0);
        } else {
            // The row's media_id is passed under the "id" key.
            adapter.activity.startActivity(new Intent(adapter.activity, StarMediaDetailsActivity.class)
                    .putExtra("id", adapter.activity.hotMediaList.get(position).getMedia_id()));
        }
    }
}
