/*
 * Fills the profile edit screen from the server's user record once loading finishes. It reads
 * data.user and sets hasAvatar and avatarUrl from headimgurl; SubmitInfoClickListener checks both
 * later. It then fills nickname, age, real name, gender radios, city and ID card state. The phone
 * number comes from MainApplication rather than the reply. A JSONException stops filling at that
 * field and is only printed.
 */
package com.syvonix.onemedia.personalcenter;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.MainApplication;

import org.json.JSONException;
import org.json.JSONObject;

class MyInfoLoadCallback extends RequestCallBack<String> {

	final MyInfoMationActivity activity;

	MyInfoLoadCallback(MyInfoMationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.dialog.dismissLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		activity.dialog.dismissLoading();
		Log.i("position", arg0.result);
		JSONObject root;
		try {
			root = new JSONObject(arg0.result);
			JSONObject data = root.getJSONObject("data");
			JSONObject user = data.getJSONObject("user");
			// hasAvatar records that the server already holds an avatar, so submitting does not
			// demand a new upload.
			if (user.getString("headimgurl").length() != 0) {
				activity.hasAvatar = true;
			} else {
				activity.hasAvatar = false;
			}
			activity.imageLoader.display(activity.headIconImage,
					user.getString("headimgurl"));
			activity.avatarUrl = user.getString("headimgurl");
			activity.nameEdit.setText(user.isNull("nickname") ? ""
					: user.getString("nickname"));
			activity.yearText.setText(user.isNull("age") ? ""
					: user.getString("age"));
			activity.relaNameEdit.setText(user.isNull("real_name") ? ""
					: user.getString("real_name"));
			// Gender code 1 checks the men radio and 2 the women radio; any other code clears
			// both, which the submit check then rejects.
			if (Integer.parseInt(user.getString("gender")) == 1) {
				activity.menRadio.setChecked(true);
			} else if (Integer.parseInt(user.getString("gender")) == 2) {
				activity.womenRadio.setChecked(true);
			} else {
				activity.menRadio.setChecked(false);
				activity.womenRadio.setChecked(false);
			}

			// City "0" leaves the text blank and cityId unchanged; other codes are parsed once for
			// the name lookup and again for cityId.
			if (user.getString("city").equals("0")) {
				activity.cityText.setText("");
			} else {
				activity.cityText.setText(DictCache.getAreaName(Integer
						.parseInt(user.getString("city"))));
				activity.cityId = Integer.parseInt(user.getString("city"));
			}
			activity.phoneText.setText(MainApplication.getInstance()
					.getPhone());

			switch (Integer.parseInt(user.getString("user_audit_type"))) {
			case 0:
			case 1:
				activity.idCardText.setText("");
				break;
			case 2:
				activity.idCardText.setText("");
				break;
			case 3:
				activity.idCardText.setText("");
				break;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
