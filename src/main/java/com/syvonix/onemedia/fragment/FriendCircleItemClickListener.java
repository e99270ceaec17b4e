/*
 * Opens the detail screen for a tapped media entry, or LoginActivity when the stored token is null
 * or empty.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.homepage.StarMediaDetailsActivity;
import com.syvonix.onemedia.verficenter.LoginActivity;

class FriendCircleItemClickListener implements AdapterView.OnItemClickListener {

	final FriendCircleFragment fragment;

	FriendCircleItemClickListener(FriendCircleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (TextUtils.isEmpty(MainApplication.getInstance().getToken())) {
			fragment.startActivity(new Intent(fragment.getActivity(),
					LoginActivity.class));
		} else {
			// position is reduced by one before indexing, so list row 1 opens mediaList entry 0,
			// and row 0 would give index -1.
			fragment.startActivity(new Intent(fragment.getActivity(),
					StarMediaDetailsActivity.class).putExtra("id",
					fragment.mediaList.get(position - 1).getId()));
		}

	}

}
