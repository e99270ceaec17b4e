/*
 * Acts as both the row's click handler and the dialog's callback. A click shows genderOptions, and
 * a selection updates the row text and sends the matching code through updateMedia.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.common.view.SelectionCallback;

/**
 * 性别: picks one of genderOptions, shows it and saves its code.
 */
class GenderItemClickListener implements View.OnClickListener, SelectionCallback {
	final MyFriendDetailsActivity activity;

	GenderItemClickListener(MyFriendDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.showAdvFormDialog("选择性别", activity.genderOptions, this);
	}

	@Override
	public void onSelected(Object result) {
		// A null selection changes nothing and sends no request.
		if (result == null) {
			return;
		}
		String gender = result.toString();
		activity.genderItem.setOperatorText(gender);
		RequestParams params = new RequestParams();
		// The code from DictCache is sent, not the text shown on the row.
		params.addBodyParameter("gender", DictCache.genderToCode(gender));
		activity.updateMedia(params);
	}

	@Override
	public void onCancelled(Object result) {
	}
}
