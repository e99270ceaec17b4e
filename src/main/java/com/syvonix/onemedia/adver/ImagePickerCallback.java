/*
 * Implements the two choices of the photo source dialog for the third release step. onCamera makes
 * a time-stamped temp file under tempDir, records its path in cameraPath and starts the camera
 * with that file as output; onAlbum starts a content picker filtered to images. The activity later
 * receives the result under request code 10 or 11.
 */
package com.syvonix.onemedia.adver;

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

class ImagePickerCallback implements SelectImageListener {

	final PersonalReleaseThreeActivity activity;
	ImagePickerCallback(PersonalReleaseThreeActivity activity) {
		this.activity = activity;
	}
	
	@SuppressLint({ "ShowToast", "SimpleDateFormat" })
	@Override
	public void onCamera() {
		// Without tempDir there is no place for the output file, so the user is told and nothing
		// is launched.
		if(activity.tempDir == null) {
			ToastUtil.showLongToast(activity, "外部存储不存在");
			return;
		}
		String state = Environment.getExternalStorageState();
		if(!state.equals(Environment.MEDIA_MOUNTED)) {
			ToastUtil.showLongToast(activity, "...");
			return;
		}
		try {
			// The name has 14 digits, from year to second, so two shots within the same second map
			// to the same file.
			String name = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
			File tmpFile = new File(activity.tempDir, "temp_"+name+".jpg");
			// Stored before launching, because the camera writes straight into this file and the
			// path must still be known when the result comes back.
			activity.cameraPath = tmpFile.getPath();	// save path
			
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			Uri uri = Uri.fromFile(tmpFile);	// temp file used as extra output
			intent.putExtra("orientation", 0);	// degree
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			// Request code 10 is the camera and 11 the album. If no camera app exists, the saved
			// path is cleared and a message is shown.
			activity.startActivityForResult(intent, 10);
		} catch (ActivityNotFoundException e) {
			activity.cameraPath = null;
			ToastUtil.showLongToast(activity, "未找到相机应用");
		}
	}

	@Override
	public void onAlbum() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		activity.startActivityForResult(intent, 11);
	}

}
