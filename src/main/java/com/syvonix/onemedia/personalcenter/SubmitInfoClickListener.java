/*
 * Validates the profile form and saves it when every check passes. The checks run in order:
 * avatar, nickname, real name, gender, ID card, birth year and region. The first failure shows a
 * toast and stops. On success it stores the nickname in MainApplication, then calls saveIdCard
 * with the real name and ID card URL, then saveUserInfo.
 */
package com.syvonix.onemedia.personalcenter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.utils.ToastUtil;

class SubmitInfoClickListener implements View.OnClickListener {

	final MyInfoMationActivity activity;

	SubmitInfoClickListener(MyInfoMationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String name = activity.nameEdit.getText().toString().trim();
		String relaName = activity.relaNameEdit.getText().toString().trim();
		String gender = "";
		if (activity.menRadio.isChecked()) {
			gender = "";
		} else if (activity.womenRadio.isChecked()) {
			gender = "";
		} else {
			gender = "";
		}
		Log.i("position", new StringBuilder(String.valueOf(gender)).append(".").append(activity.menRadio.isChecked()).append("").append(activity.womenRadio.isChecked()).toString());
		// An avatar counts if the server already had one or an upload stored avatarUrl; avatarUrl
		// must not be null here.
		if (!activity.hasAvatar && activity.avatarUrl.length() == 0) {
			ToastUtil.showToast(activity,
					"");
			return;
		}
		if (TextUtils.isEmpty(name)) {
			ToastUtil.showToast(activity, "");
			return;
		}

		if (TextUtils.isEmpty(relaName)) {
			ToastUtil.showToast(activity, "");
			return;
		}

		if (!activity.menRadio.isChecked()
				&& !activity.womenRadio.isChecked()) {
			ToastUtil.showToast(activity, "请选择您的性别");
			return;
		}

		if (activity.idCardText.getText().toString().trim()
				.equals("")
				|| TextUtils.isEmpty(activity.idCardText
						.getText().toString().trim())) {
			ToastUtil.showToast(activity, "请上传身份证正反面照片");
			return;
		}

		if (TextUtils.isEmpty(activity.yearText.getText()
				.toString().trim())) {
			ToastUtil.showToast(activity, "请选择您的出生日期");
			return;
		}

		if (TextUtils.isEmpty(activity.cityText.getText()
				.toString().trim())) {
			ToastUtil.showToast(activity, "请选择您所在的地区");
			return;
		}
		MainApplication.getInstance().setNickname(name);
		activity.saveIdCard(relaName, activity.idCardUrl);
		// birthday is set only by BirthdayDateSetListener, while the year check above reads
		// yearText, which MyInfoLoadCallback also fills from the server's age.
		activity.saveUserInfo(name, activity.cityId + "", gender,
				activity.birthday);
	}

}
