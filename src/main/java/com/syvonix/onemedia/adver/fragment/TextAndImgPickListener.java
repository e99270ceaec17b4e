/*
 * Handles the picker dialog's camera and album choices for the text-and-image form, steered by the
 * fragment's pickMode. In mode 0 the camera returns as request 2 (cropped, then uploaded) and the
 * album uses the system image picker as request 1; in any other mode the camera uses request 4
 * (added to the image grid) and the album opens SelectImageTest as request 5 with the current
 * selection. The camera's file path is stored in capturePath before launch so onActivityResult can
 * find the photo.
 */
package com.syvonix.onemedia.adver.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.syvonix.onemedia.common.view.SelectImageListener;
import com.syvonix.onemedia.personalcenter.SelectImageTest;
import com.syvonix.onemedia.utils.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

class TextAndImgPickListener implements SelectImageListener {
    final TextAndImgGeneralizeFragment fragment;

    TextAndImgPickListener(TextAndImgGeneralizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCamera() {
        Log.i("position", "刚开始点击的");
        // tempDir is null when storage was not mounted during the fragment's initView.
        if (fragment.tempDir == null) {
            ToastUtil.showToast(fragment.getActivity(), "外部存储不存在");
        } else {
            // Storage is checked again because it may have been unmounted since then.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                try {
                    // 跳转到系统照相机
                    long currentTimeMillis = System.currentTimeMillis();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    // The stamp has one-second resolution, so two photos taken in the same second
                    // get the same file name.
                    String time = sdf.format(new Date(currentTimeMillis));
                    File photoFile = new File(fragment.tempDir, "temp_" + time + ".jpg");
                    // 用于单个图片
                    fragment.capturePath = photoFile.getPath();
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    Uri photoUri = Uri.fromFile(photoFile);
                    intent.putExtra(MediaStore.Images.ImageColumns.ORIENTATION, 0);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);


                    // Codes 2 and 4 must match requestCamera and requestCameraMulti in the
                    // fragment.
                    if (fragment.pickMode == 0) {
                        fragment.startActivityForResult(intent, 2);
                    } else {
                        fragment.startActivityForResult(intent, 4);
                    }

                } catch (ActivityNotFoundException e) {
                    // Cleared so no stale path is used when no camera app could be opened.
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
        // Any non-zero mode counts as a grid pick.
        if (fragment.pickMode != 0) {
            Intent intent = new Intent(fragment.getActivity(), SelectImageTest.class);
            // num is the current count and num_max 9 the limit passed to the multi-select screen.
            intent.putExtra("num", fragment.selectedImages.size());
            intent.putExtra("num_max", 9);  //最多传的图片数

            // Each path is followed by a comma, e.g. [a, b] gives "a,b,", and an empty list gives
            // an empty string.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < fragment.selectedImages.size(); i++) {
                sb.append(fragment.selectedImages.get(i) + ",");
            }
            intent.putExtra("selectedImage", sb.toString());

            // 多选图片
            fragment.startActivityForResult(intent, 5);
        } else {
            // 调用系统相册
            Intent choosePictureIntent = new Intent(Intent.ACTION_GET_CONTENT);
            choosePictureIntent.setType("image/*");

            // Code 1 matches requestPick, which the fragment handles after its switch, cropping
            // images over 800 px first.
            fragment.startActivityForResult(choosePictureIntent, 1);
        }
    }
}
