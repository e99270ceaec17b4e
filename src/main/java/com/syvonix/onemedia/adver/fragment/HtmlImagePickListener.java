/*
 * Handles the logo picker dialog's two choices for HtmlGeneralizeFragment. onCamera names a
 * timestamped file in the fragment's temp folder, stores its path in capturePath and starts the
 * camera with request code 2 so the photo is written there; onAlbum starts the system image picker
 * with request code 1. The fragment's onActivityResult handles both codes and uploads the chosen
 * file.
 */
package com.syvonix.onemedia.adver.fragment;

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

class HtmlImagePickListener implements SelectImageListener {
    final HtmlGeneralizeFragment fragment;

    HtmlImagePickListener(HtmlGeneralizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCamera() {
        Log.i("position", "刚开始点击的");
        // tempDir is null when storage was not mounted during the fragment's initView.
        if (fragment.tempDir == null) {
            ToastUtil.showToast(fragment.getActivity(), "外部存储不存在");
        } else {
            // Storage is checked again because it may have been unmounted after the folder was
            // made.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                try {
                    // 跳转到系统照相机
                    long currentTimeMillis = System.currentTimeMillis();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    // The yyyyMMddHHmmss stamp has one-second resolution, so two captures in the
                    // same second share one file name.
                    String time = sdf.format(new Date(currentTimeMillis));
                    File photoFile = new File(fragment.tempDir, "temp_" + time + ".jpg");
                    // 用于单个图片
                    fragment.capturePath = photoFile.getPath();
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    Uri photoUri = Uri.fromFile(photoFile);
                    intent.putExtra(MediaStore.Images.ImageColumns.ORIENTATION, 0);
                    // EXTRA_OUTPUT asks the camera app to write the full-size photo to this file.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

                    // With no camera app the launch fails and a message is shown.
                    fragment.startActivityForResult(intent, 2);
                } catch (ActivityNotFoundException e) {
                    // Cleared so a later result does not point to a file that was never written.
                    fragment.capturePath = null;
                    ToastUtil.showToast(fragment.getActivity(), "未找到相机应用");
                }

            } else {
                ToastUtil.showToast(fragment.getActivity(), "...");
            }
        }
    }

    @Override
    public void onAlbum() {
        // 调用系统相册
        Intent choosePictureIntent = new Intent(Intent.ACTION_GET_CONTENT);
        choosePictureIntent.setType("image/*");

        // Code 1 must match requestPick in the fragment, which resolves the returned URI to a
        // path.
        fragment.startActivityForResult(choosePictureIntent, 1);

    }
}
