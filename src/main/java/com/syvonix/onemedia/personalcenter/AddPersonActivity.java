/*
 * Collects a person's real name and ID card photos and sends them to the server. initView fills
 * the labels, binds photoPaths to an ImageGridAdapter and prepares a temp folder. initData hands
 * clicks to listener objects that each receive this activity. Picked images come back through
 * onActivityResult, either as a comma-separated list that replaces photoPaths or as a single
 * camera or gallery file uploaded at once via uploadPhoto. uploadAllPhotos runs PhotoUploadTask on
 * a new thread, and submitIdCard posts the name with a photos string; every request carries the
 * token from MainApplication.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adapter.ImageGridAdapter;
import com.syvonix.onemedia.common.view.MyGridView;
import com.syvonix.onemedia.common.view.SelectImageDialog;
import com.syvonix.onemedia.common.view.TopBannerView;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;
import com.syvonix.onemedia.utils.UriUtils;
import com.pellemex.linzhilin.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加个人信息页
 */

public class AddPersonActivity extends BaseActivity {

	/* 界面相关控件 */
	@ViewInject(R.id.edittext_content)
	EditText nameEdit;// 名称输入框
	@ViewInject(R.id.tv_release_two_cancle)
	private TextView cancelButton;// 取消按钮
	@ViewInject(R.id.tv_release_two_next)
	private TextView submitButton;// 提交按钮
	@ViewInject(R.id.adddynamic_gv_photo)
	private MyGridView photoGrid;// 照片
	@ViewInject(R.id.banner_personal_top)
	private TopBannerView topBanner;
	@ViewInject(R.id.textView1)
	private TextView nameLabel;
	@ViewInject(R.id.textView2)
	private TextView hintLabel;

	/**
	 * Read from the "isFromRe" intent extra in initView, and false when that extra is absent.
	 */
	private boolean isFromResubmit;// 是否从重新提交界面跳转过来

	private final String imageMimeType = "image/*";
	private String currentPath;// 上传的一张图片时，用于存放路径
	/**
	 * Passed along for camera (code 10) and gallery (code 11) results; code 2 sends the fixed type
	 * 2 instead.
	 */
	private int uploadType;// 上传类型
	SelectImageDialog pickerDialog;
	final private String tempDirName = "onemedia/temp";
	File tempDir;
	String photoPath, cameraPath, cropPath;
	private String resultPath;// 上传身份证的照片保存路径

	/* 相册 */
	List<String> photoPaths;
	/**
	 * Holds the same photoPaths list object, which onActivityResult clears and refills in place
	 * before calling notifyDataSetChanged.
	 */
	private ImageGridAdapter photoAdapter;

	/* 其他 */
	private StringBuffer textBuffer = new StringBuffer();// 描述缓冲区
	String uploadedUrls = "";
	Handler handler;

	public AddPersonActivity() {
		super();
		// Created in the constructor, so it already exists before initView or any listener of this
		// activity runs.
		handler = new AddPersonHandler(this);
	}
//提交个人身份证信息
	final void submitIdCard(String photos) {

		// Checks run in order: a blank trimmed name stops first, then an empty photoPaths; a
		// request goes out only when both are present.
		if (nameEdit.getText().toString().trim().equals("") || nameEdit.getText().toString().trim() == null) {

			ToastUtil.showToast(getApplicationContext(), "请输入个人名称");

		} else {
			if (photoPaths.size() == 0) {
				ToastUtil.showToast(getApplicationContext(), "请上传身份证正反面图片");
			} else {
				// 提交接口
				RequestParams params = new RequestParams();
				params.addBodyParameter("token", MainApplication.getInstance().getToken());// 从客户端上获取token
				params.addBodyParameter("real_name", nameEdit.getText().toString().trim());
				// 图片地址
				params.addBodyParameter("photos", photos);
				Log.i("position", photos);

				dialog.showLoading();

				httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.app-server.example/user/updateUserIdCard",
						params, new AddPersonCallback(this));

			}
		}
		
	}
//上传照片
	private void uploadPhoto(String path, int uploadType) {
		// An empty path, or one with no file on disk, returns silently with no toast and no
		// request.
		if (path.isEmpty())
			return;
		File file = new File(path);
		if (!file.exists()) {
			return;
		}
		if (!path.isEmpty()) {
			currentPath = path;
			uploadIdCard(currentPath, uploadType);
		}
	}
//上传身份证信息
	private void uploadIdCard(String path, final int uploadType) {
		RequestParams params = new RequestParams();
		LogUtils2.debug("path--->" + path);
		params.addBodyParameter("token", MainApplication.getInstance().getToken());// 从客户端上获取token
		// Sends the file itself as the photos part, whereas submitIdCard sends photos as a string;
		// the callback also receives uploadType.
		params.addBodyParameter("photos", new File(path));
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.app-server.example/user/uploadIdCard",
				params, new PersonImageUploadCallback(this,uploadType));
	}
	/** 上传照片操作 */
	final void uploadAllPhotos() {
		RequestParams params = new RequestParams();
		// 先加入token
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		dialog.showLoading();
		uploadedUrls = ""; // a new round collects its own URLs
		// Only the token is added here; PhotoUploadTask gets these params and runs on its own
		// thread, keeping upload work off the UI thread.
		new Thread(new PhotoUploadTask(this, params)).start();
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.addcompany_activity;
	}

	@Override
	public void initView() {
		topBanner.setTitle("添加个人信息");
		nameLabel.setText("真实姓名");
		nameEdit.setHint("请输入真实姓名");
		hintLabel.setText("请上传身份证正反面两张图片");
		submitButton.setText("提交");
		isFromResubmit = getIntent().getBooleanExtra("isFromRe", false);
		pickerDialog = new SelectImageDialog(this);
		pickerDialog.getWindow().setGravity(Gravity.BOTTOM);
		photoPaths = new ArrayList<String>();
		photoAdapter = new ImageGridAdapter(this, photoPaths, 2);
		photoGrid.setAdapter(photoAdapter);
		pickerDialog = new SelectImageDialog(this);
		pickerDialog.getWindow().setGravity(Gravity.BOTTOM);

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			tempDir = new File(Environment.getExternalStorageDirectory(),
					tempDirName);
			if (!tempDir.exists())
				tempDir.mkdirs();
		}
	}

	@Override
	public void click(View v) {
	}

	@Override
	public void initData() {
		cancelButton.setOnClickListener(new CloseClickListener(this));
		photoGrid.setOnItemClickListener(new PersonItemClickListener(this));
		pickerDialog.setSelectImageListener(new PersonPhotoPickerListener(this));
		// 提交操作
		submitButton.setOnClickListener(new AddPersonSubmitListener(this));
	}

	@Override
	public void initListeners() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtils2.debug("TAG", resultCode + "," + requestCode);
		// Request codes: 0 returns a multi-image selection, 10 a camera shot at cameraPath, 11 a
		// gallery Uri, and 2 a file at resultPath; any other code is ignored.
		switch (requestCode) {
		case 0:
			if (data != null) {
				Log.i("position", "返回过来");
				Log.i("position",data.getStringExtra("paths")+"..."+data.getStringExtra("paths_thumbnail"));
				photoPaths.clear();
				String paths = data.getStringExtra("paths");
				// Example: "a.jpg,,b.jpg" splits into three pieces and the empty middle one is
				// skipped, leaving two paths; a missing "paths" extra throws here.
				String[] pathA = paths.split(",");
				for (int i = 0; i < pathA.length; i++) {
					LogUtils.e("" + pathA[i]);
					if (!TextUtils.isEmpty(pathA[i])) {
						photoPaths.add(pathA[i]);
						Log.i("position", pathA[i]);
					}
					
				}
				LogUtils.e("size-->" + photoPaths.size());
				photoAdapter.notifyDataSetChanged();
			}
			break;

		case 10:
			// The camera result ignores data and relies on cameraPath; when it is null nothing is
			// uploaded.
			if (cameraPath != null) {
				uploadPhoto(cameraPath, uploadType);
			}
			break;

		case 11:
			if (data != null) {
				uploadPhoto(UriUtils.getPath(this, data.getData()), uploadType);

			}
			break;

		case 2:
			uploadPhoto(resultPath, 2);
			break;
		}
	}

}
