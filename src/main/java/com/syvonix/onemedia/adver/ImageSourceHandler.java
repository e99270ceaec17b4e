/*
 * Supplies the two image sources offered to PersonalReleaseThreeActivity: camera capture and album
 * selection. The camera path creates a timestamped JPEG file in activity.tempDir, records its path
 * in activity.cameraPath and starts the capture with request code 2. The album path starts
 * SelectImageTest with request code 0 and passes the current selection count, a cap of 9 and the
 * paths already chosen.
 */
package com.syvonix.onemedia.adver;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.syvonix.onemedia.personalcenter.SelectImageTest;
import com.syvonix.onemedia.utils.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 图片来源回调
 */
class ImageSourceHandler implements com.syvonix.onemedia.common.view.SelectImageListener {
	final PersonalReleaseThreeActivity activity;

	ImageSourceHandler(PersonalReleaseThreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCamera() {
		Log.i("position", "刚开始点击的");
		// A null tempDir leaves nowhere to save a capture, so the camera is not started.
		if (activity.tempDir == null) {
			ToastUtil.showToast(activity.getApplicationContext(), "外部存储不存在");
			return;
		} else if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			try {
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
				String fileName = dateFormat.format(new Date());

				// The file name is temp_ plus the current time to the second, so two captures
				// within the same second map to the same file.
				File tempFile = new File(activity.tempDir, "temp_" + fileName + ".jpg");
				activity.cameraPath = tempFile.getPath();

				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				Uri uri = Uri.fromFile(tempFile);
				intent.putExtra("orientation", 0);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				activity.startActivityForResult(intent, 2);
				Log.i("position", "dianjideshihou");
			} catch (ActivityNotFoundException anf) {
				// cameraPath is cleared when no camera app can take the intent, so no path for an
				// unstarted capture stays on the activity.
				activity.cameraPath = null;
				ToastUtil.showToast(activity.getApplicationContext(), "未找到相机应用");
			}
		} else {
			ToastUtil.showToast(activity.getApplicationContext(), "...");
		}
	}

	@Override
	public void onAlbum() {
		Intent intent = new Intent(activity, SelectImageTest.class);
		intent.putExtra("num", activity.imagePaths.size());
		intent.putExtra("num_max", 9);
		StringBuffer buffer = new StringBuffer();
		// Each path is followed by a comma, including the last, so two paths a and b give "a,b,".
		for (int i = 0; i < activity.imagePaths.size(); i++) {
			buffer.append(activity.imagePaths.get(i) + ",");
		}
		intent.putExtra("selectedImage", buffer.toString());
		activity.startActivityForResult(intent, 0);
	}
}
