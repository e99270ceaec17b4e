/*
 * Lets the user attach up to three photos to feedback on an order and then submit it. On start it
 * reads order_id, media_id and source from the launching intent and posts them with the token to
 * the feedback details endpoint, and FeedbackActivityLoadCallback handles the reply. Tapping slot
 * 1, 2 or 3 stores the slot in imageIndex and opens the image dialog. Results for request codes 10
 * and 11 come back through onActivityResult and are uploaded together with that slot index. The
 * slot URLs imageUrl1 to imageUrl3 gate submitFeedback, which posts them comma-joined with the
 * order and media ids.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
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
import com.syvonix.onemedia.utils.DateUtils;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;
import com.syvonix.onemedia.utils.UriUtils;
import com.pellemex.linzhilin.R;

import java.io.File;

/**
 * 反馈界面
 */
public class FeedbackActivity extends BaseActivity {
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
	 * Only slots 1 to 3 respond to taps in click; slots 4 to 6 are hidden by hideUnusedViews.
	 */
	@ViewInject(R.id.ImageView01)
	ImageView photoView1;
	@ViewInject(R.id.ImageView02)
	ImageView photoView2;
	@ViewInject(R.id.ImageView03)
	ImageView photoView3;
	@ViewInject(R.id.ImageView04)
	private ImageView photoView4;
	@ViewInject(R.id.ImageView05)
	private ImageView photoView5;
	@ViewInject(R.id.ImageView06)
	private ImageView photoView6;
	@ViewInject(R.id.tv_time)
	private TextView timeText;
	
	private SelectImageDialog photoDialog;
	/**
	 * Set only when external storage is mounted, so it stays null otherwise.
	 */
	File tempDir;
	private String picturePath;
	/**
	 * Read for request code 10; the upload is skipped while it is null.
	 */
	String cameraPhotoPath;
	
	private Cursor cursor;
	String orderId;
	private String mediaId;
	private int source;

	/**
	 * Slot (1 to 3) chosen by the last tap in click. onActivityResult hands it to the upload, so
	 * it must be set before the dialog opens.
	 */
	private int imageIndex;
	private final String imageMimeType = "image/*";
	private final String tempDirName = "onemedia/temp";
	

	String uploadedUrl = "";

	/**
	 * An empty string means the slot has no uploaded image, and both click and submitFeedback test
	 * for exactly that.
	 */
	String imageUrl1 = "";
	String imageUrl2 = "";
	String imageUrl3 = "";

	/**
	 * Reused across submissions and cleared at the start of each one.
	 */
	private StringBuffer urlBuffer = new StringBuffer();
	private String imageUrls = "";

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
	 * Multipart POST of the token and the file as photos. The response goes to
	 * FeedbackUploadCallback together with the slot index, and no loading dialog is shown here.
	 */
	private void uploadImage(String localPath, int index) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", MainApplication.getInstance()
				.getToken());
		params.addBodyParameter("photos", new File(localPath));
		httpUtils.send(HttpMethod.POST,
						"https://www.lzlapp.com/order/uploadFeedbackImage",
						params, new FeedbackUploadCallback(this, index));
	}

	/**
	 * Same upload as uploadImage, but it shows the loading dialog and gives the response to
	 * FeedbackInfoCallback, which receives no slot index.
	 */
	public String uploadImageFile(String recourceFile) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("photos", new File(recourceFile));
		params.addBodyParameter("token", MainApplication.getInstance()
				.getToken());
		dialog.showLoading();
		httpUtils.send(HttpMethod.POST,
						"https://www.lzlapp.com/order/uploadFeedbackImage",
						params, new FeedbackInfoCallback(this));
		return uploadedUrl;
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_feedback_activity;
	}

	@Override
	public void initData() {
		//图片不显示的隐藏
		hideUnusedViews();
		
		// The directory is made only when external storage is mounted; initView repeats the same
		// step.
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
		
		timeText.setText(DateUtils.getCurrentDate());
		
		// Either id is null if the intent lacks it; submitFeedback later sends both unchanged.
		orderId = getIntent().getStringExtra("order_id");
		mediaId = getIntent().getStringExtra("media_id");
		Log.i("position1", orderId+"."+mediaId);
	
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
				params, new FeedbackActivityLoadCallback(this));
		
		
	}

	private void hideUnusedViews() {
		photoView4.setVisibility(View.GONE);
		photoView5.setVisibility(View.GONE);
		photoView6.setVisibility(View.GONE);
		statusText.setVisibility(View.GONE);
	}

	@Override
	public void initListeners() {
	}

	@Override
	public void click(View v) {
		switch (v.getId()) {
		case R.id.ImageView01:
			imageIndex = 1;
			photoDialog.show();
			break;

		case R.id.ImageView02:
			imageIndex = 2;
			photoDialog.show();
			break;
		case R.id.ImageView03:
			imageIndex = 3;
			photoDialog.show();
			break;

		case R.id.btn_feedback_up:
			// Submission needs at least one filled slot, otherwise only a toast appears. This also
			// guarantees that submitFeedback has a leading comma to strip.
			if (imageUrl1.equals("") && imageUrl2.equals("") && imageUrl3.equals("")) {
				ToastUtil.showToast(getApplicationContext(),"请上传至少一张图片");
			} else {
				submitFeedback();
			}
			break;

		case R.id.btn_feedback_cancel:
			finish();
			break;
		}
	}

	@Override
	public void initView() {

		// The dialog is built here, so the slot taps in click depend on initView having run.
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
		photoDialog.setSelectImageListener(new FeedbackImagePicker(this));
	}
	
	public void submitFeedback(){
		
			// Each non-empty URL is appended with a leading comma. For example, imageUrl1 a,
			// imageUrl2 empty and imageUrl3 c give ,a,c.
			urlBuffer.delete(0, urlBuffer.length());
			urlBuffer.append(TextUtils.isEmpty(imageUrl1) ? "" : ","
					+ imageUrl1);
			urlBuffer.append(TextUtils.isEmpty(imageUrl2) ? "" : ","
					+ imageUrl2);
			urlBuffer.append(TextUtils.isEmpty(imageUrl3) ? "" : ","
					+ imageUrl3);
				
			imageUrls = urlBuffer.toString();

			LogUtils2.debug("updataImgUrl-->" + imageUrls);
			// Drops the first comma, turning ,a,c into a,c. click only calls this when at least
			// one URL is set, so the string is not empty here.
			imageUrls = imageUrls.substring(1,imageUrls.length());
			
			RequestParams params = new RequestParams();
			params.addBodyParameter("order_id", orderId);
			params.addBodyParameter("media_id", mediaId);
			params.addBodyParameter("image_urls", imageUrls);
			params.addBodyParameter("token",
					MainApplication.getInstance().getToken());
			LogUtils2.info("输出"+orderId+"."+mediaId);
			dialog.showLoading();
			httpUtils.send(HttpMethod.POST,
					"https://www.lzlapp.com/order/addFeedBack",
					params, new FeedbackSubmitCallback(this));
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 10 uploads cameraPhotoPath only on RESULT_OK. Code 11 uploads the path resolved
		// from the returned URI whenever data is present. Other codes are ignored.
		switch (requestCode) {
		case 10:// 相机返回
			if (resultCode == RESULT_OK && cameraPhotoPath != null) {
				uploadPhoto(cameraPhotoPath, imageIndex);
			}
			break;
		case 11:// 图库返回
			if (data != null) {
				Uri selectImage = data.getData();

				String srcPath = UriUtils.getPath(this, selectImage);
				
				uploadPhoto(srcPath, imageIndex);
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
		MainApplication.getInstance().closeActivity(FeedbackActivity.class);
		super.onDestroy();
	}

}
