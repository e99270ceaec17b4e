/*
 * Applies list load results to SelfMediaListFragment. MediaListLoadCallback and
 * PublicMediaLoadCallback append rows to the fragment's lists and then post a message here. This
 * handler builds or refreshes the matching adapter and ends any pull-to-refresh. The adapter
 * chosen depends on the message tag and on whether the fragment's id is empty.
 */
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
			// The tag that MediaListLoadCallback sends lands here. With no id the media adapter is
			// used; otherwise the appeal adapter, paged by pageNumber2, is used.
			if (type.equals("")) {
				if (TextUtils.isEmpty(owner.id)) {
					// A new adapter replaces the old one on page 1 or when none exists yet. Later
					// pages only notify the existing adapter about rows appended to mediaList.
					if (owner.pageNumber == 1 || owner.wechatAdapter == null) {
						owner.wechatAdapter = new MyMediaIndividualAdapter(owner.getActivity(), owner.mediaList);
						owner.listView.setAdapter(owner.wechatAdapter);
					}
					else {
						owner.wechatAdapter.notifyDataSetChanged();
					}
				}
				else {
					if (owner.pageNumber2 == 1) {
						owner.appealAdapter = new MyAppealAdapter2(owner.getActivity(), owner.mediaList, owner.userType);
						owner.listView.setAdapter(owner.appealAdapter);
					}
					else {
						owner.appealAdapter.notifyDataSetChanged();
					}
				}
			} else if (type.equals("public")) {
				// The public list is drawn only when id is empty; with an id set, a public result
				// just ends the refresh.
				if (TextUtils.isEmpty(owner.id)) {
					if (owner.publicPageNumber == 1 || owner.publicAdapter == null) {
						owner.publicAdapter = new MyMediaListAdapter(owner.getActivity(), owner.allPublicMedia);
						owner.listView.setAdapter(owner.publicAdapter);
					}
					else {
						owner.publicAdapter.notifyDataSetChanged();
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
