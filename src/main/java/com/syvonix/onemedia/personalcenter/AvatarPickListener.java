/*
 * Starts one of two sources for a new avatar on the profile screen. One is a camera capture
 * written to a file under the activity's temp directory; the other is a gallery pick of any image
 * type. The camera path stores the target file in activity.cameraFilePath before launching, so the
 * result for request code 2 can locate the photo. The album path uses request code 11.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.syvonix.onemedia.common.view.SelectImageListener;
import com.syvonix.onemedia.utils.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

class AvatarPickListener implements SelectImageListener {

	final MyInfoMationActivity activity;

	AvatarPickListener(MyInfoMationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCamera() {
		Log.i("position", "刚开始点击的");
		// A null temp directory leaves nowhere to write the capture, so the camera is not
		// launched.
		if (activity.tempDir == null) {
			ToastUtil
					.showToast(activity.getApplicationContext(), "外部存储不存在");
		} else {
			String status = Environment.getExternalStorageState();
			if (status.equals(Environment.MEDIA_MOUNTED)) {
				try {
					SimpleDateFormat df = new SimpleDateFormat("");
					String filename = df.format(new Date());
					File file = new File(activity.tempDir, "temp_" + filename
							+ ".jpg");
					activity.cameraFilePath = file.getPath();
					Intent intent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					Uri imageUri = Uri.fromFile(file);
					intent.putExtra("orientation", 1);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
					activity.startActivityForResult(intent, 2);
				} catch (ActivityNotFoundException e) {
					// Cleared so that a later result does not point at a file that no camera will
					// write.
					activity.cameraFilePath = null;
					ToastUtil.showToast(activity.getApplicationContext(), "未找到相机应用");
				}
			} else {
				Toast.makeText(activity, "...", Toast.LENGTH_SHORT)
						.show();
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
