/*
 * Opens the ad-receiving screen for a tapped list entry, passing that entry's id from
 * HomeFragment.indexMediaList along with two fixed extras.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;

import com.syvonix.onemedia.adapter.YouzhiItemListener;
import com.syvonix.onemedia.adver.AdvRecevingActivity;

class AdvItemClickListener implements YouzhiItemListener {

	final HomeFragment fragment;
	
	AdvItemClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(int position) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), AdvRecevingActivity.class);
		// position indexes indexMediaList directly, so the list must still hold the entries the
		// adapter is showing.
		intent.putExtra("id", fragment.indexMediaList.get(position).getId());
		intent.putExtra("kehu", "1");
		intent.putExtra("TAG", "接单中");
		fragment.startActivity(intent);
	}
	
}
