/*
 * Edits the signed-in user's profile: name, gender, birth year, city, ID card and avatar. initView
 * prepares a temp folder on external storage, builds the image picker dialog and requests the
 * current profile; initData then wires the rows and the picker to listeners. An avatar comes from
 * the gallery (request 11) or the camera (request 2), goes through startCrop (request 300), then
 * showHeadIcon, then uploadHeadIcon. cropFilePath carries the output file from the crop launch to
 * its result. The ID card and the profile fields are posted by saveIdCard and saveUserInfo, each
 * with the stored token.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.common.view.SelectImageDialog;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.UriUtils;
import com.pellemex.linzhilin.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 我的信息
 * 
 */
public class MyInfoMationActivity extends BaseActivity {

	@ViewInject(R.id.rl_headicon)
	private RelativeLayout headIconLayout; // 头像

	@ViewInject(R.id.img_headicon)
	ImageView headIconImage;

	@ViewInject(R.id.ed_name)
	EditText nameEdit;
	
	@ViewInject(R.id.ed_rela_name)
	EditText relaNameEdit;

	@ViewInject(R.id.radio_men)
	RadioButton menRadio; // 男

	@ViewInject(R.id.radio_women)
	RadioButton womenRadio; // 女

	@ViewInject(R.id.rl_idcard)
	private RelativeLayout idCardLayout; // 身份证

	@ViewInject(R.id.rl_year)
	private RelativeLayout yearLayout; // 年

	@ViewInject(R.id.tv_year)
	TextView yearText;

	@ViewInject(R.id.rl_city)
	private RelativeLayout cityLayout; // 城市

	@ViewInject(R.id.tv_city)
	TextView cityText;


	@ViewInject(R.id.tv_phone)
	TextView phoneText; // 电话

	@ViewInject(R.id.tv_btn_edit)
	private TextView editButton; // 修改


	int cityId;

	SelectImageDialog pickerDialog; // 选择图片对话框

	/**
	 * Created only when external storage is mounted, and it is where startCrop writes its output.
	 */
	File tempDir; // 临时文件夹

	/**
	 * The camera result is used only when this is non-null and the result is RESULT_OK.
	 */
	String cameraFilePath; // 拍照时候产生的文件路径

	String idCardUrl; // 身份证照片路径

	private String TAG = "MyInfoMationActivity";

	private final String imageMimeType = "image/*"; // 选择照片的文件类型

	private final String tempDirName = "onemedia/temp";

	/**
	 * Assigned in startCrop before the crop activity starts, and read back when request 300
	 * returns.
	 */
	private String cropFilePath; // 剪裁完成后的文件路径

	private String selectedPath; // 当前头像文件路径

	@Override
	public int getLayoutId() {
		return R.layout.my_data;
	}

	@Override
	public void initView() {
		// This registration is paired with closeActivity in onDestroy.
		MainApplication.getInstance().addActivity(this);
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			tempDir = new File(Environment.getExternalStorageDirectory(), tempDirName);
			if (!tempDir.exists()) {
				tempDir.mkdirs();
			}
		}
		// Created here because initData attaches its select listener, and anchored to the bottom
		// of the window.
		pickerDialog = new SelectImageDialog(this);
		pickerDialog.getWindow().setGravity(Gravity.BOTTOM);
		loadUserInfo();

	}

	@Override
	public void initData() {

		headIconLayout.setOnClickListener(new ShowDialogClickListener(this));

		pickerDialog.setSelectImageListener(new AvatarPickListener(this));

		idCardLayout.setOnClickListener(new IdCardClickListener(this));// 上传身份证

		yearLayout.setOnClickListener(new BirthdayPickClickListener(this));// 选择年

		cityLayout.setOnClickListener(new CityChooseClickListener(this));// 选择城市

		editButton.setOnClickListener(new SubmitInfoClickListener(this));
	}

	@Override
	public void click(View v) {

	}

	@Override
	public void initListeners() {

	}

	@ViewInject(R.id.tv_idcard)
	TextView idCardText;

	String avatarUrl = ""; // 头像地址

	String birthday = ""; // 生日

	boolean hasAvatar = false;

	public void loadUserInfo() {

		RequestParams params = new RequestParams();
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		// MyInfoLoadCallback receives this activity to handle the profile response.
		dialog.showLoading();
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.media-app.example/user/queryUserInfo", params,
				new MyInfoLoadCallback(this));

	}

	/**
	 * 保存身份证信息
	 */
	public void saveIdCard(String realName, String photos) {
		// Unlike saveUserInfo, this shows no loading dialog, and realName is also handed to
		// InfoUpdateCallback.
		RequestParams p = new RequestParams();
		p.addBodyParameter("real_name", realName);
		p.addBodyParameter("photos", photos);
		p.addBodyParameter("token", MainApplication.getInstance().getToken());
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.media-app.example/user/updateUserIdCard", p,
				new InfoUpdateCallback(this, realName));
	}
	
	
	/**
	 * 保存用户资料信息
	 */
	public void saveUserInfo(final String name,String cityId, String sex, String birthDate) {
		// Every value goes out as a string exactly as the caller passes it, the city id included.
		RequestParams p = new RequestParams();
		p.addBodyParameter("name", name);// 姓名
		p.addBodyParameter("city", cityId);// 城市Id
		p.addBodyParameter("gender", sex);// 性别
		p.addBodyParameter("birthday", birthDate);// 生日
		p.addBodyParameter("token", MainApplication.getInstance().getToken());// 用户token令牌
		dialog.showLoading();
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.media-app.example/user/updateUserInfo", p,
				new NameUpdateCallback(this, name));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Codes 1, 11 and 100 need a non-null Intent, and code 2 needs RESULT_OK and a camera
		// path. Code 300 checks neither and leaves that to showHeadIcon's file check.
		switch (requestCode) {
			case 1: // 选择城市
				if (data != null) {
					String cityName = data.getStringExtra("cityName");
					// A missing cityId extra defaults to 1, and the id is kept in the field.
					cityId = data.getIntExtra("cityId", 1);
					cityText.setText(cityName);
				}
				break;

			case 11: // 选择图库
				if (data != null) {

					Uri uri = data.getData();
					// The content Uri is resolved to a file path so the crop gets a file Uri; a
					// null path ends the flow here.
					String realUrl = UriUtils.getPath(this, uri);
					if (realUrl != null) {
						startCrop(Uri.fromFile(new File(realUrl)));
					}

				}
				break;
			case 2: // 调用相机
				if (resultCode == RESULT_OK && cameraFilePath != null) {

					startCrop(Uri.fromFile(new File(cameraFilePath)));

				}
				break;
			case 300: // 剪裁图片
				showHeadIcon(cropFilePath);
				break;
			case 100:
				if (data != null) {
					// Only the returned URL is stored, and the row just switches to its uploaded
					// label.
					idCardUrl = data.getStringExtra("url");
					LogUtils2.debug(TAG, "result--url-->" + data.getStringExtra("url"));
					idCardText.setText("已上传");
					Log.i("position", "idcard_url----" + idCardUrl);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 剪裁照片
	 */
	private void startCrop(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// crop为true是设置在开启的intent中设置显示的view可以剪裁
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例，这里设置正方形
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是剪裁图片的宽高
		intent.putExtra("outputX", 256);
		intent.putExtra("outputY", 256);
		intent.putExtra("scale", true);

		//保存至指定目录下：
		String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		File file = new File(tempDir, "tailor_" + timeStamp + ".jpg");
		cropFilePath = file.getPath();

		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		// With return-data false, the crop writes to the EXTRA_OUTPUT file instead of putting a
		// bitmap in the result Intent, which is why the result is read from cropFilePath.
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);

		startActivityForResult(intent, 300);

	}

	/**
	 * 显示并上传头像
	 */
	private void showHeadIcon(String cropPath) {
		// An empty path or a missing file means no crop output, so the avatar stays as it was and
		// nothing is uploaded.
		if (cropPath.isEmpty() || !new File(cropPath).exists()) {
			return;
		}
		selectedPath = cropPath;

		// The preview is set locally before the upload starts, so it shows whatever the upload's
		// outcome.
		Bitmap bitmap = UriUtils.decodeBitmap(selectedPath);
		headIconImage.setImageBitmap(bitmap);

		File file = new File(selectedPath);
		uploadHeadIcon(selectedPath);

	}

	/**
	 * 上传头像到服务器
	 */
	private void uploadHeadIcon(String path) {

		RequestParams p = new RequestParams();
		LogUtils2.debug("path--->" + path);
		p.addBodyParameter("token", MainApplication.getInstance().getToken());
		// The image goes as a File body parameter, and AvatarUploadCallback handles the reply.
		p.addBodyParameter("photos", new File(path));

		httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.media-app.example/user/updatePersonHeardPhoto", p,
				new AvatarUploadCallback(this));
	}

	@Override
	protected void onDestroy() {
		// Removes this activity from MainApplication's tracking before the base teardown.
		MainApplication.getInstance().closeActivity(getClass());
		super.onDestroy();
	}

}
