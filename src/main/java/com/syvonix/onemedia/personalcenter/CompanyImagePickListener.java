/*
 * Starts image capture or album selection for the company form. onCamera needs the activity's
 * tempDir and mounted external storage, names the file by the current second and records its path
 * in cameraPath for the result of request 2. onAlbum passes the current count, the maximum of
 * three and the paths already chosen to the picker under request 0.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.syvonix.onemedia.common.view.SelectImageListener;
import com.syvonix.onemedia.utils.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Picks the company certificate photos (at most 3): the camera returns as request 2, the album
 * picker as request 0.
 */
class CompanyImagePickListener implements SelectImageListener {

	private final AddCompanyActivity activity;

	CompanyImagePickListener(AddCompanyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCamera() {
		if (activity.tempDir == null) {
			ToastUtil.showToast(activity.getApplicationContext(), "外部存储不存在");
		} else if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			try {
				// Names are unique only to the second: temp_ followed by 14 digits of date and
				// time.
				String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
				File file = new File(activity.tempDir, "temp_" + timeStamp + ".jpg");
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
				activity.startActivityForResult(intent, 2);
				// This is set after the launch but before any result can arrive, so the result
				// handler can find the photo.
				activity.cameraPath = file.getPath();
			} catch (ActivityNotFoundException e) {
				ToastUtil.showToast(activity.getApplicationContext(), "未找到相机应用");
			}
		}
	}

	@Override
	public void onAlbum() {
		Intent intent = new Intent(activity, SelectImageTest.class);
		intent.putExtra("num", activity.imagePaths.size());
		intent.putExtra("num_max", 3);
		StringBuffer sb = new StringBuffer();
		for (String path : activity.imagePaths) {
			// Each path is followed by a comma, so two paths give "a.jpg,b.jpg," and no paths give
			// an empty string.
			sb.append(path + ",");
		}
		intent.putExtra("selectedImage", sb.toString());
		activity.startActivityForResult(intent, 0);
	}
}
