/*
 * Fragment for an H5 ad form with a title, a link and one logo image. Tapping the logo opens a
 * bottom picker dialog; HtmlImagePickListener starts the camera (request 2) or the system gallery
 * (request 1), onActivityResult turns the result into a file path, and uploadImage posts that file
 * with the login token. HtmlUploadCallback then stores the returned URL in imageUrl and shows it
 * in the logo view, so getImageUrl stays null until an upload succeeds. tempDir, capturePath,
 * imageUrl and logTag are package-visible because those helper classes read and write them
 * directly.
 */
package com.syvonix.onemedia.adver.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseFragment;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.common.view.BitmapUtils2;
import com.syvonix.onemedia.common.view.SelectImageDialog;
import com.syvonix.onemedia.utils.ToastUtil;
import com.syvonix.onemedia.utils.UriUtils;
import com.pellemex.linzhilin.R;

import java.io.ByteArrayInputStream;
import java.io.File;

/**
 * H5广告Fragment
 */
public class HtmlGeneralizeFragment extends BaseFragment {

    String logTag = HtmlGeneralizeFragment.class.getSimpleName();

    @ViewInject(R.id.h5_edit_title)
    private EditText titleEdit;

    @ViewInject(R.id.h5_img_logo)
    ImageView logoImage;

    @ViewInject(R.id.h5_edit_link)
    private EditText linkEdit;

    @ViewInject(R.id.h5_text_logo_hint)
    private TextView logoHintText;

    // 相册选择
    private final String mimeType = "image/*";

    // 创建一个用于存放图片的文件夹
    private final String tempDirName = "onemedia/temp";

    // 从相册选择
    private final int requestPick = 1;

    // 拍照
    private final int requestCamera = 2;


    /**
     * Null when external storage was not mounted in initView; HtmlImagePickListener refuses the
     * camera in that case.
     */
    File tempDir;
    SelectImageDialog pickerDialog;
    /**
     * File the camera is asked to write to; set by HtmlImagePickListener before launching the
     * camera and read when request 2 returns.
     */
    String capturePath;
    String imageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.adv_fragment_h5;
    }

    @Override
    protected void initView() {
        // The temp folder is only made when external storage is mounted; mkdirs also creates the
        // missing parent folder.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            tempDir = new File(Environment.getExternalStorageDirectory(), tempDirName);
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
        }

        // 底部图片选择对话框
        pickerDialog = new SelectImageDialog(getActivity());
        pickerDialog.getWindow().setGravity(Gravity.BOTTOM);

        // Mode 2 of the application replaces the logo hint text.
        if (MainApplication.getInstance().mode == 2) {
            logoHintText.setText("公司logo");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListeners() {
        // Both handlers use pickerDialog, which initView creates, so initView must run before
        // this.
        pickerDialog.setSelectImageListener(new HtmlImagePickListener(this));

        logoImage.setOnClickListener(new HtmlLogoClickListener(this));
    }


    public String getTitle() {
        return titleEdit.getText().toString();
    }

    /**
     * Null until HtmlUploadCallback gets a successful response.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return linkEdit.getText().toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cases match the request codes HtmlImagePickListener passes to
        // startActivityForResult; other codes are ignored.
        switch (requestCode) {
            case requestPick:
                if (data != null) {
                    Uri originalUri = data.getData();
                    // The content URI from the gallery is turned into a file path; an empty result
                    // means no upload.
                    String path = UriUtils.getPath(getActivity(), originalUri);
                    if (!TextUtils.isEmpty(path)) {
                        uploadImage(path);
                    }
                }
                break;

            case requestCamera:
                // A cancelled capture leaves a missing or empty file, which uploadImage turns into
                // a read-error toast.
                if (capturePath != null) {
                    File tempFile = new File(capturePath);
                    uploadImage(capturePath);
                }
                break;
        }
    }

    /**
     * Checks the file and login token, then posts the image as the "photos" part, compressing it
     * first when it is large.
     */
    private void uploadImage(String path) {
        File file = new File(path);
        // A missing or zero-length file stops here before any request.
        if (!file.exists() || file.length() == 0) {
            ToastUtil.showToast(getActivity(), "文件读取错误");
            return;
        }

        String token = MainApplication.getInstance().getToken();
        // Without a login token nothing is sent and the user is asked to log in again.
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showToast(getActivity(), "请重新登录");
            return;
        }

        RequestParams params = new RequestParams();
        params.addBodyParameter("token", MainApplication.getInstance().getToken());

        // 尺寸限制判断
        BitmapFactory.Options mOptions = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without loading the pixels.
        mOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, mOptions);
        int maxLength = 1024;
        // Compression is needed when either side exceeds 1024 px, e.g. 1200×800 is compressed
        // while 1024×1024 is sent as the original file.
        boolean needCompress = mOptions.outWidth > maxLength || mOptions.outHeight > maxLength;
        if (!needCompress) {
            params.addBodyParameter("photos", new File(path));  //图片不需要压缩
        } else {
            byte[] datas = BitmapUtils2.compressToBytes(path);  // 进行压缩
            // A null result from compressToBytes ends the upload with a toast.
            if (datas == null) {
                ToastUtil.showToast(getActivity(), "图片压缩失败");
                return;
            }

            long length = datas.length;
            ByteArrayInputStream in = new ByteArrayInputStream(datas);
            LogUtils.e("压缩后长度-->" + "length==" + length);
            // The compressed bytes are sent as a stream with their explicit length in place of the
            // file.
            params.addBodyParameter("photos", in, length);
        }

        // The loading dialog shown here is dismissed by HtmlUploadCallback on both success and
        // failure.
        dialog.showLoading();
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.adserver.example/spread/uploadImage", params, new HtmlUploadCallback(this));
    }
}
