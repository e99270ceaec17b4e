/*
 * Collects two ID card images, the front and one held in the hand, from the gallery (request 11)
 * or the camera (request 2), and uploads each one as soon as it is chosen. currentSide goes with
 * the path as the index of the image being set, and every upload goes through uploadIdCard, whose
 * reply IdCardUploadCallback handles with the local path. returnImageUrls finishes with RESULT_OK
 * and a url extra only when both values are present. showPreview shows a given drawable in a
 * full-screen popup with confirm and cancel buttons.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.common.view.SelectImageDialog;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;
import com.syvonix.onemedia.utils.UriUtils;
import com.pellemex.linzhilin.R;

import java.io.File;

public class AddIdCardActivity extends BaseActivity {

	@ViewInject(R.id.tv_btn_edit)
	private TextView editButton;
	@ViewInject(R.id.iv_card1)
	ImageView frontImage;
	@ViewInject(R.id.iv_card2)
	ImageView handheldImage;
	@ViewInject(R.id.iv_delete1)
	ImageView frontDeleteIcon;
	@ViewInject(R.id.iv_delete2)
	ImageView handheldDeleteIcon;
	@ViewInject(R.id.idcard_view_root)
	private View rootView;
	private String logTag = "AddIdCardActivity";
	private String tempDirName = "mediaapp/temp";

	SelectImageDialog pickerDialog;
	String cameraPath;
	private final String imageMimeType = "image/*";
	private String uploadedUrls = "";
	/**
	 * Matches the camera branch of onActivityResult (case 2).
	 */
	private int cameraRequestCode = 2;
	private Handler messageHandler = new Handler();
	PopupWindow previewPopup;

	/**
	 * Made under external storage in initView when storage is mounted; it stays null otherwise.
	 */
	File tempDir;
	/**
	 * Handed from onActivityResult to checkAndUpload and uploadIdCard as the image index; 0 until
	 * changed.
	 */
	int currentSide = 0;
	String imagePath;
	String frontImagePath = "";
	String handheldImagePath = "";

	@Override
	public int getLayoutId() {
		return R.layout.addidcard_activity;
	}

	@Override
	public void initView() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			tempDir = new File(Environment.getExternalStorageDirectory(),
					tempDirName);
			if (!tempDir.exists()) {
				tempDir.mkdirs();
			}
		}

		pickerDialog = new SelectImageDialog(this);
		pickerDialog.getWindow().setGravity(Gravity.BOTTOM);
	}

	@Override
	public void initData() {
		// The picker listener is attached to the dialog built in initView, so initView must run
		// before this.
		frontImage.setOnClickListener(new IdCardFrontClickListener(this));
		handheldImage.setOnClickListener(new IdCardBackClickListener(this));
		frontDeleteIcon.setOnClickListener(new ClearIdCardFrontListener(this));
		handheldDeleteIcon
				.setOnClickListener(new ClearIdCardBackListener(this));
		pickerDialog.setSelectImageListener(new IdCardPhotoPickerListener(this));
		editButton.setOnClickListener(new IdCardUploadClickListener(this));
	}

	@Override
	public void click(View v) {
	}

	@Override
	public void initListeners() {
	}

	/**
	 * 显示预览的popWindow
	 */
	final void showPreview(int id) {
		View view = LayoutInflater.from(this).inflate(
				R.layout.layout_pop_idcard, null);
		ImageView previewIv = (ImageView) view
				.findViewById(R.id.pop_idcard_img_idcard);
		previewIv.setImageResource(id);
		Button enterButton = (Button) view
				.findViewById(R.id.pop_idcard_btn_ensure);
		Button cancelButton = (Button) view
				.findViewById(R.id.pop_idcard_btn_cancel);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		// The width leaves 24dp of margin and the height keeps a 0.634 ratio: on a 1080px screen
		// at density 3, the width is 1080 − 72 = 1008 and the height is (int) 639.07 = 639.
		int width = (int) (dm.widthPixels - 24 * dm.density);
		LinearLayout.LayoutParams ivParams = (LinearLayout.LayoutParams) previewIv
				.getLayoutParams();
		ivParams.width = width;
		ivParams.height = (int) (width * 0.634);
		previewIv.setLayoutParams(ivParams);

		enterButton.setOnClickListener(new DismissDialogListener(this));
		cancelButton.setOnClickListener(new CloseDialogClickListener(this));
		// The popup spans the whole screen and is centred on rootView, so it covers the activity;
		// both buttons get listeners that hold this activity.
		previewPopup = new PopupWindow(view, dm.widthPixels, dm.heightPixels);
		previewPopup.setBackgroundDrawable(new ColorDrawable());
		previewPopup.setTouchable(true);
		previewPopup.setOutsideTouchable(true);
		previewPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 11: // 相册回调
			LogUtils2.info(logTag, "相册回调");
			if (data != null) {
				// The gallery Uri becomes a file path; a null path is dropped by the empty check
				// in checkAndUpload.
				String externPath = UriUtils.getPath(AddIdCardActivity.this,
						data.getData()); // 获取外部路径
				checkAndUpload(externPath, currentSide);
			}
			break;
		case 2: // 相机回调
			LogUtils2.info(logTag, "相机回调");
			// With no cameraPath there is no file to read, so the camera branch does nothing.
			if (!TextUtils.isEmpty(cameraPath)) {
				File externFile = new File(cameraPath);
				if (externFile.exists()) {
					// From API 19 only the new file is scanned; older versions broadcast a mount
					// of the whole external storage root.
					if (Build.VERSION.SDK_INT >= 19) {
						Intent mediaScanIntent = new Intent(
								Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
						Uri contentUri = Uri.fromFile(externFile);
						mediaScanIntent.setData(contentUri);
						sendBroadcast(mediaScanIntent);
					} else {
						sendBroadcast(new Intent(
								Intent.ACTION_MEDIA_MOUNTED,
								Uri.parse("file://"
										+ Environment
												.getExternalStorageDirectory())));
					}

				}
				// This runs whether or not the file exists; checkAndUpload repeats the existence
				// check and skips a missing file.
				checkAndUpload(cameraPath, currentSide);
			}
			break;
		}

	}

	/**
	 * 选好照片后校验并上传
	 * 
	 * @param path
	 */
	private void checkAndUpload(String path, int index) {
		// Only a non-empty path to an existing file is uploaded.
		if (!TextUtils.isEmpty(path)) {
			Log.i("position", path);
			File file = new File(path);
			if (file.exists()) {
				// 异步上传
				uploadIdCard(path, index);
			}
		}
	}

	/***
	 * 上传身份证图片
	 * 
	 * @param path
	 *            --上传图片路径
	 */
	public void uploadIdCard(String path, final int index) {
		// Sends the token and the file as the photos part; the loading dialog opens first, and
		// IdCardUploadCallback gets this activity and the local path to handle the reply.
		LogUtils2.info(logTag, "submit--->" + path);
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", MainApplication.getInstance()
				.getToken());
		params.addBodyParameter("photos", new File(path));

		dialog.showLoading();
		httpUtils.send(HttpMethod.POST, "https://www.server.example/user/uploadIdCard", params,
				new IdCardUploadCallback(this, path));
	}

	/**
	 * 返回身份证图片地址
	 */
	void returnImageUrls(String positive, String negative) {
		// The front is checked before the hand-held image, so the first missing one is reported;
		// with both set, e.g. "a.png" and "b.png", the url extra is "a.png,b.png".
		if (TextUtils.isEmpty(positive)) {
			ToastUtil.showToast(this, "请上传身份证正面图片");
		} else if (TextUtils.isEmpty(negative)) {
			ToastUtil.showToast(this, "请上传手持身份证图片");
		} else {
			setResult(
					RESULT_OK,
					new Intent().putExtra("url", positive + "," + negative));
			finish();
		}
	}

}
