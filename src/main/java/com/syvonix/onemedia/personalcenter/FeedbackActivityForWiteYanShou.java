/*
 * Shows the feedback already attached to an order and lets the user add more photos to it.
 * initData posts the order id, token and source to the details endpoint, and
 * WiteYanShouInfoCallback handles the reply. imageCount, which is -1 until set, decides in click
 * whether a slot shows its image large or opens the picker dialog. Camera and gallery picks first
 * go to a crop activity, and the cropped file returned under request 300 is uploaded with its slot
 * index. Submitting sends only the slots after the existing images, comma-joined, together with
 * feedbackId.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.common.view.SelectImageDialog;
import com.syvonix.onemedia.common.view.XCRoundImageViewByXfermode;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;
import com.syvonix.onemedia.utils.UriUtils;
import com.pellemex.linzhilin.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 反馈界面：查看已有的反馈图片，并在已有反馈上追加新图片
 */
public class FeedbackActivityForWiteYanShou extends BaseActivity {
	@ViewInject(R.id.iv_icon)
	XCRoundImageViewByXfermode avatarView;

	@ViewInject(R.id.tv_platom_name)
	TextView platformNameText;
	@ViewInject(R.id.tv_prouduct_dowhat)
	TextView productDoWhatText;
	@ViewInject(R.id.tv_real_marking_time)
	TextView realMarkingTimeText;
	@ViewInject(R.id.tv_real_marking_money)
	TextView realMarkingMoneyText;
	@ViewInject(R.id.tv_evey)
	TextView unitPriceText;

	@ViewInject(R.id.tv_statu)
	private TextView statusText;
	@ViewInject(R.id.tv_item_appeal_addappeal)
	private TextView addAppealText;

	/**
	 * Slot 1 only ever shows its image large. Slots 2 and 3 do so when imageCount covers them, and
	 * slots 4 to 6 always open the picker.
	 */
	@ViewInject(R.id.ImageView01)
	ImageView photoView1;
	@ViewInject(R.id.ImageView02)
	ImageView photoView2;
	@ViewInject(R.id.ImageView03)
	ImageView photoView3;
	@ViewInject(R.id.ImageView04)
	ImageView photoView4;
	@ViewInject(R.id.ImageView05)
	ImageView photoView5;
	@ViewInject(R.id.ImageView06)
	ImageView photoView6;
	
	private SelectImageDialog photoDialog;
	/**
	 * Set only when external storage is mounted and stays null otherwise; cropImage writes its
	 * output here.
	 */
	File tempDir;
	private String picturePath;
	/**
	 * Read for request code 10 and turned into a file URI for cropping.
	 */
	String cameraPath;
	
	private Cursor cursor;
	/**
	 * Set by cropImage before the crop activity starts and uploaded when request 300 returns, so
	 * it names the most recent crop.
	 */
	private String cropOutputPath;
	/**
	 * Slot chosen by the last tap that opened the picker. It is carried through the crop and
	 * passed to the upload callback.
	 */
	private int imageIndex;
	
	String orderId;
	String mediaId;
	int source;
	
	private final String imageMimeType = "image/*";
	private final String tempDirName = "onemedia/temp";

	/**
	 * An empty string means no image. Slots up to imageCount hold existing images, and later slots
	 * hold new uploads.
	 */
	String imageUrl1 = "";
	String imageUrl2 = "";
	String imageUrl3 = "";
	String imageUrl4 = "";
	String imageUrl5 = "";
	String imageUrl6 = "";

	/**
	 * Stays -1 until set. click builds a submission only for 1, 2 or 3, so for any other value the
	 * submit button sends nothing.
	 */
	int imageCount = -1;
	
	/**
	 * Sent as id to the add-image endpoint; it stays empty until set.
	 */
	String feedbackId = "";
	
	private StringBuffer urlBuffer = new StringBuffer();
	
	
	/**
	 * Requests a square 256 by 256 crop, written as JPEG to a file in tempDir rather than returned
	 * as data, and then waits on request code 300.
	 */
	private void cropImage(Uri uri, int index) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, imageMimeType);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 256);
		intent.putExtra("outputY", 256);
		intent.putExtra("scale", true);
		
		// The output is named tailor_ followed by a 14-digit yyyyMMddHHmmss stamp.
		String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
				.format(new Date());
		
		File output = new File(tempDir, "tailor_" + timeStamp + ".jpg");
		cropOutputPath = output.getPath();
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
		// With return-data false, the cropped image is read from cropOutputPath rather than from
		// the returned intent.
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat",
				Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true); // no face detection

		startActivityForResult(intent, 300);
	}
	
	/**
	 * Nothing is sent for an empty path or a file that does not exist. Otherwise the path is kept
	 * in picturePath before uploading.
	 */
	private void uploadPhoto(String picturePath, int index) {

		if (!picturePath.isEmpty()) {
			if (new File(picturePath).exists()) {
				this.picturePath = picturePath;
				// 上传照片
				uploadImage(this.picturePath, index);
			}
		}
	}
	/**
	 * Multipart POST of the token and the file as photos. WiteYanShouUploadCallback gets the
	 * response and the slot index, and no loading dialog is shown.
	 */
	private void uploadImage(String localPath, int index) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", MainApplication.getInstance()
				.getToken());
		params.addBodyParameter("photos", new File(localPath));
		httpUtils.send(HttpMethod.POST,
						"https://www.lzlapp.com/order/uploadFeedbackImage",
						params, new WiteYanShouUploadCallback(this, index));
	}

	
	
	
	@Override
	public int getLayoutId() {
		return R.layout.layout_feedback_wite_yanshou_activity;
	}

	/**
	 * Posts feedbackId and the comma-joined new URLs with the token. It shows the loading dialog
	 * and leaves the reply to WiteYanShouSubmitCallback.
	 */
	public void addFeedbackImage(String imageurl) {
		
		RequestParams params = new RequestParams();
		params.addBodyParameter("id", feedbackId);
		params.addBodyParameter("imageurl", imageurl);
		params.addBodyParameter("token", MainApplication.getInstance()
				.getToken());
		Log.i("position", feedbackId+"."+imageurl);
		dialog.showLoading();
		httpUtils.send(HttpMethod.POST,
				"https://www.lzlapp.com/order/addFeedbackImg",
				params, new WiteYanShouSubmitCallback(this));
	}
	
	@Override
	public void initData() {
		
		statusText.setVisibility(View.GONE);
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			tempDir = new File(Environment.getExternalStorageDirectory(),
					tempDirName);
			if (!tempDir.exists()) {
				tempDir.mkdirs();
			}
		}
		
		MainApplication.getInstance().addActivity(this);
		// Defaults to 1 when the intent carries no source value; it is sent below as refer.
		source = getIntent().getIntExtra("source", 1);

		addAppealText.setBackgroundResource(R.drawable.btn_common_oranage);			
		addAppealText.setText("正在反馈");
		
		orderId = getIntent().getStringExtra("order_id");
		mediaId = getIntent().getStringExtra("media_id");
		Log.i("position1",orderId+"."+mediaId);
	
		RequestParams params = new RequestParams();
		params.addBodyParameter("order_id", orderId);
		params.addBodyParameter("token",
				MainApplication.getInstance().getToken());
		params.addBodyParameter("refer", source + "");
		// The loading dialog is shown before the details request goes out.
		dialog.showLoading();
		Log.i("position1", orderId + "\\" + source);
		httpUtils.send(HttpMethod.POST,
				"https://www.lzlapp.com/order/findFeedBackDetails2",
				params, new WiteYanShouInfoCallback(this));
		
		
	}

	@Override
	public void initListeners() {
	}

	@Override
	public void click(View v) {
		switch (v.getId()) {
		case R.id.ImageView01:
				//大图显示
				dialog.showBigImage(imageUrl1);
			break;
			
		case R.id.ImageView02:
			// A count of 2 or 3 means slot 2 already holds an existing image.
			if (imageCount >= 2) {
				dialog.showBigImage(imageUrl2);
			} else {
				imageIndex = 2;
				photoDialog.show();
			}
			break;
			
		case R.id.ImageView03:
			// Only a count of exactly 3 makes slot 3 an existing image.
			if(imageCount == 3){
				dialog.showBigImage(imageUrl3);
			}else{
				imageIndex = 3;
				photoDialog.show();
			}
			break;
			
		case R.id.ImageView04:
			imageIndex = 4;
			photoDialog.show();
			break;
			
		case R.id.ImageView05:
			imageIndex = 5;
			photoDialog.show();
			break;
			
		case R.id.ImageView06:
			imageIndex = 6;
			photoDialog.show();
			break;
			
		case R.id.btn_feedback_up:
			Log.i("position", "输出这个数组长度"+imageCount);
			// 只提交已有图片之后新加的图片
			String imageUrls;
			// A count k means slots 1 to k already exist, so only slots k+1 to 6 are collected.
			// For example, with k 2, imageUrl4 x and imageUrl6 y, the buffer becomes ,x,y and x,y
			// is sent.
			switch(imageCount){
				case 1:
					urlBuffer.delete(0, urlBuffer.length());
					urlBuffer.append(TextUtils.isEmpty(imageUrl2) ? "" : ","
							+ imageUrl2);
					urlBuffer.append(TextUtils.isEmpty(imageUrl3) ? "" : ","
							+ imageUrl3);
					urlBuffer.append(TextUtils.isEmpty(imageUrl4) ? "" : ","
							+ imageUrl4);
					urlBuffer.append(TextUtils.isEmpty(imageUrl5) ? "" : ","
							+ imageUrl5);
					urlBuffer.append(TextUtils.isEmpty(imageUrl6) ? "" : ","
							+ imageUrl6);
					imageUrls = urlBuffer.toString();
					
					// An empty buffer means no new slot was filled, so only a toast appears.
					// Otherwise the leading comma is removed before sending.
					if(TextUtils.isEmpty(imageUrls)){
						ToastUtil.showToast(getApplicationContext(),"请至少上传一张图片");
					}else{
						
						LogUtils2.debug("updataImgUrl-->" + imageUrls);
						imageUrls = imageUrls.substring(1,imageUrls.length());
												
						Log.i("position", imageUrls);
						addFeedbackImage(imageUrls);
					}
					
					break;
				case 2:
					urlBuffer.delete(0, urlBuffer.length());
					urlBuffer.append(TextUtils.isEmpty(imageUrl3) ? "" : ","
							+ imageUrl3);
					urlBuffer.append(TextUtils.isEmpty(imageUrl4) ? "" : ","
							+ imageUrl4);
					urlBuffer.append(TextUtils.isEmpty(imageUrl5) ? "" : ","
							+ imageUrl5);
					urlBuffer.append(TextUtils.isEmpty(imageUrl6) ? "" : ","
							+ imageUrl6);
					imageUrls = urlBuffer.toString();
					if(TextUtils.isEmpty(imageUrls)){
						ToastUtil.showToast(getApplicationContext(),"请至少上传一张图片");
					}else{
						
						
						imageUrls = imageUrls.substring(1,imageUrls.length());
						
						Log.i("position", imageUrls);
						addFeedbackImage(imageUrls);
					}
					
					
					
					break;
				// With three existing images, only slots 4 to 6 can hold new ones.
				case 3:
					urlBuffer.delete(0, urlBuffer.length());
					urlBuffer.append(TextUtils.isEmpty(imageUrl4) ? "" : ","
							+ imageUrl4);
					urlBuffer.append(TextUtils.isEmpty(imageUrl5) ? "" : ","
							+ imageUrl5);
					urlBuffer.append(TextUtils.isEmpty(imageUrl6) ? "" : ","
							+ imageUrl6);
			
					imageUrls = urlBuffer.toString();
					
					LogUtils2.debug("updataImgUrl-->" + imageUrls);
					
					if(TextUtils.isEmpty(imageUrls)){
						ToastUtil.showToast(getApplicationContext(),"请至少上传一张图片");
					}else{
						imageUrls = imageUrls.substring(1,imageUrls.length());
						Log.i("position", imageUrls);
						addFeedbackImage(imageUrls);
					}
				
					break;

			}
			break;

		case R.id.btn_feedback_cancel:
			finish();
			break;
		}
	}

	@Override
	public void initView() {

		photoDialog = new SelectImageDialog(this);
		photoDialog.getWindow().setGravity(Gravity.BOTTOM);
		// 如果没有目录,自动创建目录
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			tempDir = new File(Environment.getExternalStorageDirectory(),
					tempDirName);
			if (!tempDir.exists()) {
				tempDir.mkdirs();
			}
		}
		photoDialog.setSelectImageListener(new WiteYanShouImagePicker(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Camera (10) and gallery (11) results are both turned into file URIs and passed to
		// cropImage. Only the crop result (300) triggers an upload.
		switch (requestCode) {
		case 10:// 相机返回
			// Cropping starts only on RESULT_OK and when a camera path has been set.
			if (resultCode == RESULT_OK && cameraPath != null) {
				Uri photoUri = Uri.fromFile(new File(cameraPath));
				cropImage(photoUri, imageIndex);
			}
			break;
		case 11:// 图库返回
			if (data != null) {

				Uri selectImage = data.getData();
				// UriUtils resolves the returned content URI to a file path before it is wrapped
				// as a file URI.
				String srcPath = UriUtils.getPath(this, selectImage);
				Uri photoUri = Uri.fromFile(new File(srcPath));
				cropImage(photoUri, imageIndex);
			}
			break;

		case 300:// 裁剪返回
			// The upload uses cropOutputPath, not the returned data, and uploadPhoto skips it if
			// that file does not exist.
			if (data != null) {
				uploadPhoto(cropOutputPath, imageIndex);
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		if(cursor != null){
			cursor.close();
		}
		
		// Pairs with the addActivity call in initData.
		MainApplication.getInstance().closeActivity(FeedbackActivityForWiteYanShou.class);
		super.onDestroy();
	}

}
