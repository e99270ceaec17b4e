/*
 * Picker choices for AddPersonActivity. The camera option writes a capture into tempDir under
 * request code 2. The album option opens SelectImageTest with the current selection under request
 * code 0, capped at two images.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.syvonix.onemedia.common.view.SelectImageListener;
import com.syvonix.onemedia.utils.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

class PersonPhotoPickerListener implements SelectImageListener {
	private final AddPersonActivity activity;

	PersonPhotoPickerListener(AddPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCamera() {
		Log.i("position", "刚开始点击的");
		// A null tempDir is reported as missing external storage; otherwise the mount state
		// decides.
		if (activity.tempDir == null) {
			ToastUtil.showToast(activity.getApplicationContext(),
					"外部存储不存在");
		} else if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			try {
				String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
						.format(new Date());
				File file = new File(activity.tempDir, "temp_" + timeStamp
						+ ".jpg");
				// The path is recorded before launch so the result handler knows where the capture
				// was written; it is reset to null below if no camera app handles the intent.
				activity.cameraPath = file.getPath();
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				Uri uri = Uri.fromFile(file);
				// Same capture flow as the ID-card picker under request code 2.
				intent.putExtra("orientation", 0);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				activity.startActivityForResult(intent, 2);
				Log.i("position", "dianjideshihou");
			} catch (ActivityNotFoundException e) {
				activity.cameraPath = null;
				ToastUtil.showToast(activity.getApplicationContext(), "未找到相机应用");
			}
		} else {
			ToastUtil.showToast(activity.getApplicationContext(), "...");
		}
	}

	@Override
	public void onAlbum() {
		Intent intent = new Intent(activity,
				SelectImageTest.class);
		intent.putExtra("num", activity.photoPaths.size());// 传递过去 已经拥有几张附件，
		intent.putExtra("num_max", 2);// 传递总的最大值
		// Each current path is joined with a trailing comma, e.g. ["a","b"] becomes "a,b,", and an
		// empty list sends "".
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < activity.photoPaths.size(); i++) {
			String str = activity.photoPaths.get(i);
			sb.append(str + ",");
		}
		intent.putExtra("selectedImage", sb.toString());
		// Request code 0 marks an album result.
		activity.startActivityForResult(intent, 0);
	}
}
