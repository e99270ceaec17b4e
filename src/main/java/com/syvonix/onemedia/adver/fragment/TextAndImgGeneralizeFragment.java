/*
 * Fragment for a text-and-image ad form: a title, a logo image, rich-text content with inline
 * links, and a grid of chosen images. onActivityCreated sets up HTTP timeouts and the loading
 * dialog, then calls initView, initData and initListeners in that order, since the listeners use
 * objects built in initView. Typing goes through ContentTextWatcher and ContentKeyListener into
 * the RichTextBuffer, which reports content changes to EditorContentListener; the
 * textChangeEnabled flag keeps that write-back from re-entering the buffer. pickMode decides
 * whether picker results become the uploaded logo (mode 0, requests 1 to 3) or are added to
 * selectedImages (mode 1, requests 4 and 5).
 */
package com.syvonix.onemedia.adver.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adapter.ImageGridAdapter;
import com.syvonix.onemedia.common.view.BitmapUtils2;
import com.syvonix.onemedia.common.view.CommonDialogs;
import com.syvonix.onemedia.common.view.MyGridView;
import com.syvonix.onemedia.common.view.SelectImageDialog;
import com.syvonix.onemedia.editor.RichTextBuffer;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;
import com.syvonix.onemedia.utils.UriUtils;
import com.pellemex.linzhilin.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 文字+图文 广告
 */
public class TextAndImgGeneralizeFragment extends Fragment {
    @ViewInject(R.id.textandimg_edit_title)
    private EditText titleEdit;

    @ViewInject(R.id.textandimg_img_logo)
    ImageView logoImage;

    @ViewInject(R.id.textandimg_view_addurl)
    private View addUrlView;

    @ViewInject(R.id.textandimg_img_addimg)
    private ImageView addImageView;

    /**
     * Package-visible so the key, text and link handlers can read its cursor and
     * EditorContentListener can rewrite it.
     */
    @ViewInject(R.id.textandimg_edit_content)
    EditText contentEdit;

    @ViewInject(R.id.textandimg_text_logo_hint)
    private TextView logoHintText;

    @ViewInject(R.id.gv_photo)
    private MyGridView imageGrid;


    /**
     * Made in onActivityCreated; uploadImage uses it, so uploads only work after that point.
     */
    protected HttpUtils httpUtils;
    protected CommonDialogs loadingDialog;

    // 正文内容处理
    RichTextBuffer richEditor;

    /**
     * Output file of the last crop request; set by cropImage and uploaded when request 3 returns.
     */
    private String cropPath;    // 裁剪路径

    // 图片集合
    List<String> selectedImages;
    /**
     * notifyDataSetChanged is called on it after each change to selectedImages so the grid
     * redraws.
     */
    private ImageGridAdapter imageAdapter;

    String logTag = "TextAndImgGeneralize";

    /**
     * Created in initView and shown by the logo, add-image and grid handlers, each of which sets
     * pickMode first.
     */
    SelectImageDialog pickerDialog;

    File tempDir;
    /**
     * 0 for logo picks and 1 for grid picks; TextAndImgPickListener treats any non-zero value as a
     * grid pick.
     */
    int pickMode;
    /**
     * Camera output path; set before the camera launches and null after a failed launch.
     */
    String capturePath;
    String imageUrl;

    /**
     * Read from the "type" argument in onCreate; 2 hides the image controls here and 101 changes
     * what ContentTextWatcher passes to the buffer.
     */
    int generalizeType;  // 广告类型

    // 是否处理edittext的文字变化
    boolean textChangeEnabled = true;

    // 相册选择
    private final String mimeType = "image/*";

    // 创建一个用于存放图片的文件夹
    private final String tempDirName = "onemedia/temp";

    // 从相册选择
    private final int requestPick = 1;

    // 拍照
    private final int requestCamera = 2;

    // 裁剪
    private final int requestCrop = 3;
    // 拍照-多图
    private final int requestCameraMulti = 4;
    // 从相册多选
    private final int requestSelectMulti = 5;

    protected int getLayoutId() {
        return R.layout.adv_fragment_textandimg;
    }

    protected void initView() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The buffer width is the screen width less 24 dp, e.g. 1080 px at density 3 gives 1080 −
        // 72 = 1008 px.
        richEditor = new RichTextBuffer(getActivity(), (int) (metrics.widthPixels - 24 * metrics.density));


        // The temp folder is only made when storage is mounted; otherwise tempDir stays null and
        // the camera is refused.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            tempDir = new File(Environment.getExternalStorageDirectory(), tempDirName);
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
        }


        // 底部图片选择对话框
        pickerDialog = new SelectImageDialog(getActivity());
        pickerDialog.getWindow().setGravity(Gravity.BOTTOM);


        // 图片列表
        selectedImages = new ArrayList<>();
        imageAdapter = new ImageGridAdapter(getActivity(), selectedImages, 3);
        // The grid starts empty; picker results fill selectedImages later.
        imageGrid.setAdapter(imageAdapter);


        // Type 2 hides the add-image button and the grid, leaving title, logo and text.
        if (generalizeType == 2) {
            addImageView.setVisibility(View.GONE);
            imageGrid.setVisibility(View.GONE);
        }

        if (MainApplication.getInstance().mode == 2) {
            logoHintText.setText("公司logo");
        }
    }


    public void initData() {

    }

    /**
     * Each handler holds this fragment and reads its package-visible fields, so initView must have
     * set them before this runs.
     */
    protected void initListeners() {
        // Backspace goes through the key listener because the text watcher only passes inserted
        // text to the buffer.
        contentEdit.setOnKeyListener(new ContentKeyListener(this));

        contentEdit.addTextChangedListener(new ContentTextWatcher(this));

        // 添加链接
        addUrlView.setOnClickListener(new AddUrlClickListener(this));

        // 添加图片
        addImageView.setOnClickListener(new AddImageClickListener(this));

        //图片点击监听
        imageGrid.setOnItemClickListener(new GridItemClickListener(this));


        // 内容区更改回调
        richEditor.setListener(new EditorContentListener(this));

        // 图片相关
        pickerDialog.setSelectImageListener(new TextAndImgPickListener(this));
        // The logo uses pick mode 0, the add-image button and grid use mode 1.
        logoImage.setOnClickListener(new SingleImageClickListener(this));
    }


    public String getTitle() {
        return titleEdit.getText().toString();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The content comes from the buffer as HTML, not from the field's plain text.
     */
    public String getContent() {
        return richEditor.getHtml();
    }

    public List<String> getSelectedImages() {
        // Returns the field itself, so callers see later picker changes.
        return selectedImages;
    }

    /**
     * Starts the crop action on uri with the source's width and height as the aspect ratio and a
     * 400 px output width; the result goes to a timestamped file in tempDir whose path is kept in
     * cropPath for request 3.
     */
    private void cropImage(Uri uri, float x, float y) {
        LogUtils2.debug(logTag, "doTailor-->width " + x + "   height--> " + y);

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, mimeType);
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", (int) x);
        intent.putExtra("aspectY", (int) y);

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 400);
        LogUtils2.debug(logTag, "doTailor-->outputY " + y / x * 400.0F);
        // The height keeps the ratio and is truncated, e.g. a 3000×4000 photo gives 4000 / 3000 ×
        // 400 = 533.3, so 533 px.
        intent.putExtra("outputY", (int) (y / x * 400.0F));

        intent.putExtra("scale", true);

        long currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = sdf.format(new Date(currentTimeMillis));
        File photoFile = new File(tempDir, "tailor_" + time + ".jpg");

        // Saved before launch because request 3 uploads from this path, not from the result
        // intent.
        cropPath = photoFile.getPath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        intent.putExtra("return-data", false);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, requestCrop);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 设置上网超时时间
        httpUtils = new HttpUtils();
        // Connect timeout 10 s and socket read timeout 30 s, both in milliseconds.
        httpUtils.configTimeout(10000);
        httpUtils.configSoTimeout(30000);

        loadingDialog = new CommonDialogs(getActivity());

        // onCreateView has already injected the views, so initView can use them.
        initView();
        initData();
        initListeners();
    }


    /**
     * Same checks as the H5 form: the file must exist and be non-empty and a token must be
     * present, and images over 1024 px on either side are compressed before posting.
     */
    private void uploadImage(String path) {
        File file = new File(path);
        if (!file.exists() || file.length() == 0) {
            ToastUtil.showToast(getActivity(), "文件读取错误");
            return;
        }

        String token = MainApplication.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showToast(getActivity(), "请重新登录");
            return;
        }

        RequestParams params = new RequestParams();
        params.addBodyParameter("token", MainApplication.getInstance().getToken());

        // 尺寸限制判断
        BitmapFactory.Options mOptions = new BitmapFactory.Options();
        mOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, mOptions);
        int maxLength = 1024;
        // E.g. a 2000×1500 image is compressed, while 1000×1000 is sent as the original file.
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
            params.addBodyParameter("photos", in, length);
        }

        // The loading dialog shown here is left for the response callback to close.
        loadingDialog.showLoading();
        // The callback gets this fragment and the local path of the uploaded file.
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.adserver.example/spread/uploadImage", params, new ImageUrlCallback(this, path));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // One Options object serves both the camera branch and the album handling after the
        // switch.
        BitmapFactory.Options options = new BitmapFactory.Options();

        // Request codes come from TextAndImgPickListener (1, 2, 4, 5) and cropImage (3). Only
        // requestPick, and requestCameraMulti with a non-empty capturePath, break out to the album
        // handling after the switch; every other case returns.
        switch (requestCode) {
            case requestPick:
                break;

            case requestCamera:
                // The photo is passed to cropImage with its own size as the aspect ratio; a file
                // that cannot be decoded gives no positive size, so nothing happens.
                if (capturePath != null) {
                    File tempFile = new File(capturePath);
                    // 裁剪照片
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(capturePath, options);
                    if (options.outWidth > 0 && options.outHeight > 0) {
                        cropImage(Uri.fromFile(tempFile), options.outWidth, options.outHeight);
                    }
                }
                return;

            case requestCrop:
                // uploadImage shows a read-error toast if the crop output is missing or empty.
                if (!TextUtils.isEmpty(cropPath)) {
                    uploadImage(cropPath);
                }
                return;


            case requestCameraMulti:
                if (!TextUtils.isEmpty(capturePath)) {
                    File tempFile = new File(capturePath);
                    if (tempFile.exists()) {
                        // The photo path is added to the grid list only when the camera actually
                        // wrote the file.
                        selectedImages.add(capturePath);
                        imageAdapter.notifyDataSetChanged();

                        //Android4.4以后
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            Intent mediaScanIntent = new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            mediaScanIntent.setData(Uri.fromFile(tempFile));
                            getActivity().sendBroadcast(mediaScanIntent);
                        } else { //Android4.4之前
                            getActivity().sendBroadcast(new Intent(
                                    Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"
                                    + Environment.getExternalStorageDirectory())));
                        }


                    }
                    // This break leaves the switch, so the result intent then also goes through
                    // the album handling below.
                    break;
                }
                return;

            case requestSelectMulti:
                if (data != null) {
                    // The list is cleared and rebuilt from the comma-separated "paths" extra, e.g.
                    // "a,,b" splits into three pieces and the empty one is skipped, leaving a and
                    // b.
                    selectedImages.clear();
                    String imagesMsg = data.getStringExtra("paths");
                    String[] paths = imagesMsg.split(",");
                    for (int i = 0; i < paths.length; i++) {
                        LogUtils.e(paths[i] + "");

                        if (!TextUtils.isEmpty(paths[i])) {
                            selectedImages.add(paths[i]);
                        }
                        Log.i("position", paths[i]);
                    }
                    LogUtils.e("size-->" + selectedImages.size());
                    imageAdapter.notifyDataSetChanged();
                }
                return;

            default:
                return;
        }

        // 处理相册返回的图片，拍照多图之后也会执行到这里
        if (data != null) {
            Uri originalUri = data.getData();
            String path = UriUtils.getPath(getActivity(), originalUri);
            if (!TextUtils.isEmpty(path)) {
                // 获取图片尺寸
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                // Images over 800 px on either side are cropped first and uploaded when request 3
                // returns; smaller ones upload directly, e.g. 640×480 is sent as it is.
                if (options.outWidth > 800 || options.outHeight > 800) {
                    // 裁剪照片
                    cropImage(originalUri, options.outWidth, options.outHeight);
                } else {
                    uploadImage(path);
                }
            }
        }
    }


    /**
     * Puts type in the arguments bundle, which onCreate reads back, so the value is kept when the
     * framework re-creates the fragment.
     */
    public static TextAndImgGeneralizeFragment newInstance(int type) {

        TextAndImgGeneralizeFragment fragment = new TextAndImgGeneralizeFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs arguments, so the fragment must be made through newInstance.
        generalizeType = getArguments().getInt("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Fills the @ViewInject fields from this view; initView, called from onActivityCreated,
        // depends on them.
        ViewUtils.inject(this, view);  // 注入view和事件
        return view;
    }
}
