/*
 * Starts either the camera or an image content picker for FeedbackActivityForWiteYanShou, using
 * request codes 10 and 11. The camera intent is sent only when tempDir exists and external storage
 * is mounted. The output file is named from the current time, and its path is stored in the
 * activity's cameraPath before launch so the result handling can locate the photo.
 */
package com.syvonix.onemedia.personalcenter;

import android.annotation.SuppressLint;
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

class WiteYanShouImagePicker implements SelectImageListener {

	final FeedbackActivityForWiteYanShou activity;

	WiteYanShouImagePicker(FeedbackActivityForWiteYanShou activity) {
		this.activity = activity;
	}

	@Override
	@SuppressLint({ "SimpleDateFormat", "ShowToast" })
	public void onCamera() {
		if (this.activity.tempDir == null) {
			ToastUtil.showLongToast(this.activity, "外部存储不存在");
		} else {
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				try {
					// The timestamp has second resolution, so captures within the same second
					// reuse one file name.
					SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
					String time = format.format(new Date());
					File file = new File(this.activity.tempDir, "temp_" + time + ".jpg");
					this.activity.cameraPath= file.getPath();
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					Uri outputFileUri = Uri.fromFile(file);
					intent.putExtra("orientation", 0);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
					activity.startActivityForResult(intent, 10);
				} catch (ActivityNotFoundException e) {
					// Clearing cameraPath keeps a later result from pointing at a file that no
					// camera app will write.
					this.activity.cameraPath = null;
					ToastUtil.showLongToast(this.activity, "未找到相机应用");
					
				}
			} else {
				ToastUtil.showLongToast(this.activity, "...");
			}
		}
	}

	@Override
	public void onAlbum() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		activity.startActivityForResult(intent, 11);
	}
}
