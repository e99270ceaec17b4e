/*
 * Picker choices for AddIdCardActivity. The camera option has the capture written to a file in
 * tempDir, and the album option asks for any image. Both return through the activity's
 * onActivityResult.
 */
package com.syvonix.onemedia.personalcenter;

import android.annotation.SuppressLint;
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

class IdCardPhotoPickerListener implements SelectImageListener {

	private final AddIdCardActivity activity;

	IdCardPhotoPickerListener(AddIdCardActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onCamera() {
		Log.i("position", "刚开始点击的");
		// A null tempDir is reported as missing external storage, before the mount state is
		// checked.
		if (activity.tempDir == null) {
			ToastUtil.showToast(activity.getApplicationContext(),
					"外部存储不存在");
		} else if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			try {
				// The second-resolution timestamp gives names of the form temp_yyyyMMddHHmmss.jpg,
				// so two captures within one second share a file name.
				String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
						.format(new Date());
				File file = new File(activity.tempDir, "temp_" + timeStamp
						+ ".jpg");
				// cameraPath is saved before launching so the result handler can find the file the
				// camera app writes to.
				activity.cameraPath = file.getPath();
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				Uri uri = Uri.fromFile(file);
				intent.putExtra("orientation", 1);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				// Request code 2 marks a camera result.
				activity.startActivityForResult(intent,
						2);
			} catch (ActivityNotFoundException e) {
				ToastUtil.showToast(activity.getApplicationContext(),
						"未找到相机应用");
			}
		} else {
			ToastUtil.showToast(activity.getApplicationContext(), "...");
		}
	}

	@Override
	public void onAlbum() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		// Request code 11 marks an album result; the chosen image comes back in the result
		// Intent's data.
		activity.startActivityForResult(intent,
				11);
	}
}
