package com.syvonix.onemedia.personalcenter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.syvonix.onemedia.adapter.MyAppealAdapter2;
import com.syvonix.onemedia.adapter.MyMediaIndividualAdapter;
import com.syvonix.onemedia.adapter.MyMediaListAdapter;

class MediaListHandler extends Handler{

	final SelfMediaListFragment owner;
	MediaListHandler(SelfMediaListFragment mediaListFragment){
		this.owner = mediaListFragment;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// loading failed
		case 288:
			if (owner.listView.isRefreshing()) {
				owner.listView.onRefreshComplete();
			}
			break;
		// data loaded, msg.obj tells which list
		case 290:
			String type = (String) msg.obj;
			if (type.equals("")) {
				if (TextUtils.isEmpty(owner.id)) {
					if (owner.pageNumber == 1 || owner.adapter2 == null) {
						owner.adapter2 = new MyMediaIndividualAdapter(owner.getActivity(), owner.mediaList);
						owner.listView.setAdapter(owner.adapter2);
					}
					else {
						owner.adapter2.notifyDataSetChanged();
					}
				}
				else {
					if (owner.pageNumber2 == 1) {
						owner.adapter3 = new MyAppealAdapter2(owner.getActivity(), owner.mediaList, owner.userType);
						owner.listView.setAdapter(owner.adapter3);
					}
					else {
						owner.adapter3.notifyDataSetChanged();
					}
				}
			} else if (type.equals("public")) {
				if (TextUtils.isEmpty(owner.id)) {
					if (owner.pageNumber3 == 1 || owner.adapter == null) {
						owner.adapter = new MyMediaListAdapter(owner.getActivity(), owner.mediaListBackup);
						owner.listView.setAdapter(owner.adapter);
					}
					else {
						owner.adapter.notifyDataSetChanged();
					}

				}
			}
			if (owner.listView.isRefreshing()) {
				owner.listView.onRefreshComplete();
			}
			break;

		default:
			break;
		}
	}
	
}
