/*
 * Chooses a screen by whether the app holds a real name for the user. With none, it opens the
 * screen for adding personal details. Otherwise it shows a toast saying the details are already
 * complete and opens the details view, with the name in the "name" extra.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.personalcenter.AddPersonActivity;
import com.syvonix.onemedia.personalcenter.PersonInfoActivity;
import com.syvonix.onemedia.utils.ToastUtil;

class PersonInfoClickListener implements android.view.View.OnClickListener{
	
	final PersonalCenterFragment owner;
	
	PersonInfoClickListener(PersonalCenterFragment owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		// Logs whether the real name is empty, as "true" or "false".
		Log.i("position", TextUtils.isEmpty(
				MainApplication.getInstance().getRealName())+"");
		
			// TextUtils.isEmpty treats null and "" alike, so a user with no stored name goes to
			// the add screen.
			if (TextUtils.isEmpty(MainApplication.getInstance().getRealName())) {
				Intent intent = new Intent();
				intent.setClass(owner.getActivity(), AddPersonActivity.class);
				owner.startActivity(intent);
				
			} else {
				ToastUtil.showToast(owner.getActivity(), "您已完善个人信息");
				Intent intent = new Intent();
				intent.setClass(owner.getActivity(), PersonInfoActivity.class);
				intent.putExtra("name", MainApplication.getInstance().getRealName());
				owner.startActivity(intent);
			}
		
	}

}
