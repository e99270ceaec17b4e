/*
 * Collects a company name and photos of its three certificates, uploads the photos, then submits
 * the company with the uploaded image URLs. Photos enter imagePaths from the picker result
 * (request 0) or the camera (request 2), and photoAdapter displays them. uploadPhotos runs
 * UploadImagesTask on a background thread with the token parameters, and messageHandler is an
 * AddCompanyHandler bound to this activity. submitCompany checks the name and the photo list
 * before posting. initData relies on pickerDialog, which initView creates, so initView must run
 * first.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adapter.ImageGridAdapter;
import com.syvonix.onemedia.common.view.MyGridView;
import com.syvonix.onemedia.common.view.SelectImageDialog;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/***
 * 申请注册企业
 * 
 */
public class AddCompanyActivity extends BaseActivity {

	private final String imageMimeType = "image/*";
	@ViewInject(R.id.adddynamic_gv_photo)
	private MyGridView photoGrid;
	@ViewInject(R.id.tv_release_two_cancle)
	private TextView cancelButton;
	@ViewInject(R.id.tv_release_two_next)
	private TextView nextButton;
	@ViewInject(R.id.edittext_content)
	EditText contentEdit;
	SelectImageDialog pickerDialog;
	/**
	 * Stays null when external storage is not mounted.
	 */
	File tempDir;

	private final String tempDirName = "onemedia/temp";
	private StringBuffer textBuffer = new StringBuffer();
	/**
	 * Must be set before the camera returns; the request 2 branch reads it and ignores the return
	 * when it is empty.
	 */
	String cameraPath;
	String uploadedUrls = "";
	/**
	 * onActivityResult edits this list in place and then calls notifyDataSetChanged on
	 * photoAdapter; submitCompany needs at least one entry.
	 */
	List<String> imagePaths;
	private ImageGridAdapter photoAdapter;

	Handler messageHandler = new AddCompanyHandler(this);

	@Override
	public int getLayoutId() {
		return R.layout.addcompany_activity;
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

		imagePaths = new ArrayList<String>();
		photoAdapter = new ImageGridAdapter(this, imagePaths, 3);
		photoGrid.setAdapter(photoAdapter);
	}

	@Override
	public void initData() {
		// Each listener receives this activity.
		cancelButton.setOnClickListener(new AddCompanyBackClickListener(this));
		photoGrid.setOnItemClickListener(new AddCompanyItemClickListener(this));
		pickerDialog.setSelectImageListener(new CompanyImagePickListener(this));
		nextButton.setOnClickListener(new AddCompanyClickListener(this));
	}

	@Override
	public void click(View v) {
	}

	@Override
	public void initListeners() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtils2.debug("TAG", resultCode + "," + requestCode);
		switch (requestCode) {
		case 0: // 返回
			if (data != null) {
				Log.i("position", "返回过来");
				String ps = data.getStringExtra("paths");
				Log.i("position", data.getStringExtra("paths") + "..."
						+ data.getStringExtra("paths_thumbnail"));
				// A picker result replaces the whole list rather than appending: "a.jpg,,b.jpg"
				// splits into three parts and the empty middle one is dropped, leaving [a.jpg,
				// b.jpg].
				imagePaths.clear();
				String[] strings = ps.split(",");
				for (int i = 0; i < strings.length; i++) {
					LogUtils.e(strings[i] + "");
					if (!TextUtils.isEmpty(strings[i])) {
						imagePaths.add(strings[i]);
					}
					Log.i("position", strings[i]);
				}
				LogUtils.e("size-->" + imagePaths.size());
				photoAdapter.notifyDataSetChanged();
			}
			break;
		case 2: // 相机回调
			if (TextUtils.isEmpty(cameraPath)) {
				return;
			}
			File externFile = new File(cameraPath);
			// The camera photo is added only if the file exists, and it is appended after any
			// photos already picked.
			if (externFile.exists()) {
				imagePaths.add(cameraPath);
				photoAdapter.notifyDataSetChanged();
				// From API 19 only the new file is scanned into the media store; older versions
				// get a mount broadcast for the whole external storage root.
				if (Build.VERSION.SDK_INT >= 19){
		        	Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);    
	                Uri contentUri = Uri.fromFile(externFile); 
	                mediaScanIntent.setData(contentUri);   
	                sendBroadcast(mediaScanIntent);    
	        	}else {
					sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
							Uri.parse("file://" + Environment.getExternalStorageDirectory())));
				}
			}
			break;
		}
	}

	/**
	 * 提交企业信息
	 * 
	 * @param url
	 */
	final void submitCompany(String url) {
		// The name is trimmed, so a name made only of spaces counts as empty and is rejected.
		if (contentEdit.getText().toString().trim().equals("")
				|| contentEdit.getText().toString().trim() == null) {
			ToastUtil.showToast(getApplicationContext(), "请输入公司名称");
		} else {
			if (imagePaths.size() == 0) {
				ToastUtil.showToast(getApplicationContext(), "请上传公司三证图片");
			} else {
				RequestParams params = new RequestParams();
				params.addBodyParameter("token", MainApplication.getInstance()
						.getToken());
				params.addBodyParameter("company_name", contentEdit.getText()
						.toString().trim());
				// The url argument goes up as id_card_image_url next to the token and the trimmed
				// name.
				params.addBodyParameter("id_card_image_url", url);
				Log.i("position", url);
				// The loading dialog opens before sending; AddCompanyCallback receives the reply.
				dialog.showLoading();
				httpUtils.send(HttpMethod.POST,
						"https://www.server.example/userCompany/addUserCompany", params,
						new AddCompanyCallback(AddCompanyActivity.this));
			}
		}
	}

	/**
	 * 上传照片
	 */
	final void uploadPhotos() {
		// Only the token is set here; UploadImagesTask receives these params and runs on its own
		// thread, keeping the upload off the UI thread.
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", MainApplication.getInstance()
				.getToken());
		dialog.showLoading();
		uploadedUrls = ""; // a new round collects its own URLs
		new Thread(new UploadImagesTask(AddCompanyActivity.this, params))
				.start();
	}

}
