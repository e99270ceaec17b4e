/*
 * When the head icon is tapped, shows the owner's avatar full size through the owner's dialog, or
 * shows a toast saying no avatar has been uploaded yet.
 */
package com.syvonix.onemedia.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.syvonix.onemedia.utils.ToastUtil;

class HeadPhotoClickListener implements android.view.View.OnClickListener{
	
	final PersonalCenterFragment owner;
	
	HeadPhotoClickListener(PersonalCenterFragment owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		Log.i("position", "img_urlForShow---->" + owner.avatarUrl);
		// Rejects null, empty and the literal text "null"; avatarUrl starts as "" and is replaced
		// when the profile screen returns under request code 123.
		if (!TextUtils.isEmpty(owner.avatarUrl) && !owner.avatarUrl.equals("null")) {
			owner.dialog.showBigImage(owner.avatarUrl);
		} else {
			ToastUtil.showToast(owner.getActivity(), "暂未上传个人头像");
		}
	}

}
