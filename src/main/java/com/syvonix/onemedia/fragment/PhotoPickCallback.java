package com.syvonix.onemedia.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.syvonix.onemedia.common.view.SelectImageListener;
import com.syvonix.onemedia.utils.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

class PhotoPickCallback implements SelectImageListener {

    final PersonalCenterFragment fragment;

    PhotoPickCallback(PersonalCenterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    @SuppressLint({"SimpleDateFormat", "ShowToast"})
    public void onCamera() {
        // A null tempDir means no directory to write to; the mounted check below is reached only
        // when one exists.
        if (fragment.tempDir == null) {
            ToastUtil.showToast(fragment.getActivity(), "外部存储不存在");
        } else if (Environment.getExternalStorageState().equals("mounted")) {
            try {
                // yyyyMMddHHmmss changes once per second, so two captures within the same second
                // get the same file name.
                String s = (new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date());
                File file = new File(fragment.tempDir, (new StringBuilder("temp_")).append(s).append(".jpg").toString());
                fragment.photoPath = file.getPath();
                Intent intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
                Uri captureUri = Uri.fromFile(file);
                intent1.putExtra("orientation", 0);
                // The output extra hands the capture app a file Uri, so the photo is written to
                // photoPath rather than returned in the result intent.
                intent1.putExtra("output", captureUri);
                fragment.startActivityForResult(intent1, 10);
            } catch (ActivityNotFoundException anfexc) {
                // Cleared so no stale path is kept when no camera app can take the intent.
                fragment.photoPath = null;
                ToastUtil.showToast(fragment.getActivity(), "未找到相机应用");
                return;
            }
        } else {
            ToastUtil.showToast(fragment.getActivity(), "...");
            return;
        }
    }

    @Override
    public void onAlbum() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        fragment.startActivityForResult(intent, 11);
    }
}
