/*
 * Opens the star media detail screen for the MyMediaListAdapter row at the stored position,
 * passing that bean's id. It is attached to each row's detail button.
 */
package com.syvonix.onemedia.adapter;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.homepage.StarMediaDetailsActivity;

class MyMediaStarDetailClickListener implements View.OnClickListener {

	private final int position;

	final MyMediaListAdapter adapter;

	MyMediaStarDetailClickListener(MyMediaListAdapter mymedialistadapter, int position) {
		adapter = mymedialistadapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(adapter.context, StarMediaDetailsActivity.class);
		// The bean is fetched when tapped, not when the row is bound.
		intent.putExtra("id", adapter.mediaList.get(position).getId());
		adapter.context.startActivity(intent);
	}
}
