/*
 * Collects the creative for a new ad (title, link or body text, and a cropped logo image), checks
 * it against the current content mode, and posts it with the spread fields held by
 * MainApplication. initView prepares the temp directory, the ad-type name list and the default
 * text mode. initData and initListeners attach the handler objects. A logo picked from the camera
 * (request 10) or gallery (request 11) is cropped (request 300), shown and uploaded, and the
 * next-step click refuses to go on until logoUrl is non-empty. Modes 1 and 2 submit through
 * submitAd on the calling thread, while modes 101 and 102 hand the work to a background thread
 * through submitAdByType.
 */
package com.syvonix.onemedia.adver;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adapter.ImageGridAdapter;
import com.syvonix.onemedia.common.view.MyGridView;
import com.syvonix.onemedia.common.view.SelectImageDialog;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;
import com.syvonix.onemedia.utils.UriUtils;
import com.pellemex.linzhilin.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Screen state such as contentMode, logoUrl, agreed and the two image dialogs lives in fields that
 * the handler classes, which receive this activity, and the result callbacks share.
 */
public class PersonalReleaseThreeActivity extends BaseActivity {

	@ViewInject(R.id.tv_agreement)
	private TextView agreementText;

	@ViewInject(R.id.TextView01)
	private TextView licenseTipText;

	// 文字标题
	@ViewInject(R.id.editText12)
	private EditText titleEdit;
	// 文字链接
	@ViewInject(R.id.editText123)
	private EditText linkEdit;

	// 广告类型
	@ViewInject(R.id.rl_adv_form)
	private RelativeLayout advFormLayout;
	@ViewInject(R.id.tv_adv_form)
	TextView advFormText;
	/**
	 * Kept in step with adTypeNames by loadAdTypes, so index i in both arrays comes from the same
	 * dictionary entry.
	 */
	private int[] adTypeIds;

	// 文字广告
	@ViewInject(R.id.rl_wenan)
	private RelativeLayout textLayout;

	// 展开图文广告正文的布局
	@ViewInject(R.id.li_wenan)
	private LinearLayout textContainer;

	// 图文广告正文
	@ViewInject(R.id.editText124)
	EditText bodyEdit;

	// 展开关联广告选择的图片布局
	@ViewInject(R.id.gv_photo)
	private MyGridView photoGrid;
	/**
	 * Shared with photoAdapter, so each change made in onActivityResult is followed by
	 * notifyDataSetChanged to redraw the grid.
	 */
	List<String> imagePaths;
	private ImageGridAdapter photoAdapter;

	// 公司logo
	@ViewInject(R.id.fsd)
	private TextView logoLabel;

	// 添加公司logo
	@ViewInject(R.id.publish_img_addimg)
	private ImageView addImageView;

	// 添加链接布局
	@ViewInject(R.id.rela_add_weburl)
	private RelativeLayout addUrlLayout;

	// 下一步
	@ViewInject(R.id.tv_release_three_next)
	private TextView nextButton;

	// 自定义对话框
	SelectImageDialog photoSourceDialog;
	/**
	 * Stays null when external storage is not mounted, and cropImage then builds its output file
	 * from that null parent.
	 */
	File tempDir;
	private String cropSourcePath;
	private int platform;

	// 公司logo链接
	String logoUrl;

	@ViewInject(R.id.tv_releae_three_pic)
	private RadioButton picRadio;

	@ViewInject(R.id.liner_picture)
	LinearLayout picLayout;

	@ViewInject(R.id.liner_picture_text)
	LinearLayout picTextLayout;

	@Override
	public int getLayoutId() {
		return R.layout.layout_personal_release_three;
	}

	/**
	 * Built once in initView, then given a "content" value by the mode 1 or mode 2 branch of click
	 * just before submitAd adds the shared fields.
	 */
	RequestParams contentParams;

	@Override
	public void initView() {
		photoGrid.setVisibility(View.GONE);
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			tempDir = new File(
					Environment.getExternalStorageDirectory(),
					tempDirName);
			if (!tempDir.exists()) {
				tempDir.mkdirs();
			}
		}
		contentParams = new RequestParams();
		MainApplication.getInstance().addActivity(this);
		// Defaults to -1 when the extra is absent, and submitAd treats any value other than 1,
		// including -1, as needing funsNumber_req.
		platform = getIntent().getIntExtra("platom", -1);

		picLayout.setVisibility(View.VISIBLE);
		picTextLayout.setVisibility(View.GONE);

		// The label reads index 2, so the type-1 dictionary must hold at least three entries, and
		// which name appears depends on the map's key order.
		adTypeNames = loadAdTypes();
		advFormText.setText(adTypeNames[2]);
		// Text mode is forced whatever type the label shows, and switchContentMode is the only
		// method here that changes contentMode.
		switchContentMode(1);

		// 区分企业和经纪人区分在添加logo时logo的名字
		if (MainApplication.getInstance().mode == 2) {
			logoLabel.setText("公司logo:");
		}

		// Derived from the label text, so adTypeCode matches whatever name sits at index 2 and
		// keeps its initial -1 until this lookup runs.
		adTypeCode = DictCache.getCategoryId(advFormText.getText().toString()
				.trim());

		imagePaths = new ArrayList<String>();
		photoAdapter = new ImageGridAdapter(this, imagePaths, 9);
		photoGrid.setAdapter(photoAdapter);

		photoSourceDialog = new SelectImageDialog(this);
		photoSourceDialog.getWindow().setGravity(Gravity.BOTTOM);

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			tempDir = new File(
					Environment.getExternalStorageDirectory(),
					tempDirName);
			if (!tempDir.exists()) {
				tempDir.mkdirs();
			}
		}

		if (MainApplication.getInstance().mode == 2) {
			licenseTipText.setText("请添加企业三证");
		}

		// agreed starts false, so the icon is first drawn in its not-agreed state.
		updateAgreeState();
	}

	@ViewInject(R.id.iv_agree)
	private ImageView agreeImage;

	/**
	 * Each listener is a separate handler object built with this activity, so it can reach the
	 * fields and methods above.
	 */
	@Override
	public void initData() {
		// 设置是否同意请求设置
		agreeImage.setOnClickListener(new ToggleClickListener(this));

		// 监听单选按钮切换图片和文字布局
		picRadio.setOnCheckedChangeListener(new CheckedVisibilityListener(this));
		agreementText.setOnClickListener(new AgreementClickListener(this));

		logoImage.setOnClickListener(new ShowDialogClickListener(this));

		// 广告类型的点击事件
		advFormLayout.setOnClickListener(new AdTypeClickListener(this));

		photoGrid.setOnItemClickListener(new ImageGridItemClickListener(this));

		photoSourceDialog.setSelectImageListener(new ImageSourceHandler(this));
		// 添加链接按钮的点击
		addUrlLayout.setOnClickListener(new ReleaseClickListener(this));

		addImageView.setOnClickListener(new EmptyClickListener(this));

	}

	/**
	 * contentMode holds one value, so at most one of the mode blocks below runs, and a mode of 0
	 * passes the agreement check and then does nothing.
	 */
	@Override
	public void click(View v) {
		switch (v.getId()) {

		// 下一步
		case R.id.tv_release_three_next:
			// The agreement check comes before any field check, so the user sees this message
			// first even when the form is empty.
			if (!agreed) {
				ToastUtil.showToast(getApplicationContext(),
						"请仔细阅读并同意星桥用户发布协议");
				return;
			}

			// 文字样式
			if (contentMode == 1) {
				// 检测标题
				if (TextUtils.isEmpty(titleEdit.getText().toString().trim())) {
					ToastUtil.showToast(getApplicationContext(),
							"请输入文案标题");
					return;
				}
				// 检测logo图片
				if (TextUtils.isEmpty(logoUrl)) {
					ToastUtil.showToast(getApplicationContext(),
							"请上传文案图片");
					return;
				}
				// 检测链接
				if (TextUtils.isEmpty(linkEdit.getText().toString().trim())) {
					ToastUtil.showToast(getApplicationContext(),
							"请输入文案链接");
					return;
				}
				contentParams
						.addBodyParameter("content", linkEdit.getText()
								.toString().trim());
				submitAd(contentParams);
			}

			// 图文样式
			if (contentMode == 2) {
				if (TextUtils.isEmpty(titleEdit.getText().toString().trim())) {
					ToastUtil.showToast(getApplicationContext(),
							"请输入文案标题");
					return;
				}
				// 检测logo图片
				if (TextUtils.isEmpty(logoUrl)) {
					ToastUtil.showToast(getApplicationContext(),
							"请上传文案图片");
					return;
				}
				// 检测正文
				if (TextUtils.isEmpty(bodyEdit.getText().toString().trim())) {
					ToastUtil.showToast(getApplicationContext(),
							"请输入文案正文");
					return;
				}

				contentParams
						.addBodyParameter("content", bodyEdit.getText()
								.toString().trim());
				submitAd(contentParams);
			}

			// 图片或者爆文
			if (contentMode == 101) {
				if (TextUtils.isEmpty(titleEdit.getText().toString().trim())) {
					ToastUtil.showToast(getApplicationContext(),
							"请输入文案标题");
					return;
				}
				// 检测logo图片
				if (TextUtils.isEmpty(logoUrl)) {
					ToastUtil.showToast(getApplicationContext(),
							"请上传文案图片");
					return;
				}
				submitAdByType(1);
			}

			// 视频
			if (contentMode == 102) {
				if (TextUtils.isEmpty(titleEdit.getText().toString().trim())) {
					ToastUtil.showToast(getApplicationContext(),
							"请输入文案标题");
					return;
				}
				// 检测logo图片
				if (TextUtils.isEmpty(logoUrl)) {
					ToastUtil.showToast(getApplicationContext(),
							"请上传文案图片");
					return;
				}
				// 检测正文
				if (TextUtils.isEmpty(bodyEdit.getText().toString().trim())) {
					ToastUtil.showToast(getApplicationContext(),
							"请输入文案正文");
					return;
				}

				submitAdByType(2);
			}
			break;
			
		case R.id.tv_release_three_cancle:
			finish();
			break;
			
		default:
			break;
		}
	}

	@ViewInject(R.id.iv_one)
	ImageView logoImage;
	SelectImageDialog logoSourceDialog;

	/**
	 * Builds a second bottom-aligned dialog for the logo whose picks go to ImagePickerCallback,
	 * kept apart from photoSourceDialog, which feeds the grid.
	 */
	@Override
	public void initListeners() {

		logoSourceDialog = new SelectImageDialog(this);
		logoSourceDialog.getWindow().setGravity(Gravity.BOTTOM);

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// onemedia/temp
			tempDir = new File(
					Environment.getExternalStorageDirectory(),
					tempDirName);
			if (!tempDir.exists()) {
				tempDir.mkdirs();
			}

		}
		logoSourceDialog
				.setSelectImageListener(new ImagePickerCallback(this));
	}

	/**
	 * 判断是否同意标志
	 */
	public void updateAgreeState() {
		// Only the background drawable changes; the flag itself is read by click.
		if (agreed) {
			agreeImage.setBackgroundResource(R.drawable.img_agree_prol);
		} else {
			agreeImage.setBackgroundResource(R.drawable.img_unagree_prol);
		}
	}

	/**
	 * Camera output path read by request codes 2 and 10.
	 */
	String cameraPath;
	int pendingCode;

	// 自定义添加照片界面返回
	// 拍照/相册返回照片
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtils2.debug("TAG", resultCode + "," + requestCode);

		// Request codes: 0 is a multi-select for the grid, 2 is a camera photo for the grid, 10
		// and 11 are camera and gallery sources for the logo crop, and 300 is the crop result.
		switch (requestCode) {
		// 添加图片给GridView赋值
		case 0:
			if (data != null) {

				Log.i("position", "返回过来");
				Log.i("position", data.getStringExtra("paths") + "..."
						+ data.getStringExtra("paths_thumbnail"));
				// The returned list replaces the old selection, and empty pieces are dropped; for
				// example, "a.jpg,,b.jpg" splits into three strings and leaves two paths.
				imagePaths.clear();
				String[] arr = data.getStringExtra("paths").split(",");
				for (int i = 0; i < arr.length; i++) {
					LogUtils.e(arr[i] + "");
					if(!TextUtils.isEmpty(arr[i]))
						imagePaths.add(arr[i]);
					Log.i("position", arr[i]);
				}
				LogUtils.e("size-->" + imagePaths.size());
				photoAdapter.notifyDataSetChanged();
			}
			break;
		// 拍照返回
		case 2:
			// The result code is not checked here, so whether the file exists decides if the photo
			// is added.
			if (!TextUtils.isEmpty(cameraPath)) {
				File f = new File(cameraPath);
				if (f.exists()) {
					imagePaths.add(cameraPath);
					photoAdapter.notifyDataSetChanged();
					// On KitKat and later one file is scanned so it shows up in the gallery, and
					// older releases get a media-mounted broadcast for the path.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
						// 4.4及以上，通知扫描该文件
						Intent intent = new Intent(
								Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
						Uri contentUri = Uri.fromFile(f);
						intent.setData(contentUri);
						sendBroadcast(intent);
					} else {
						// 4.4以下，发送挂载广播
						sendBroadcast(new Intent(
								Intent.ACTION_MEDIA_MOUNTED,
								Uri.parse("file://"
										+ cameraPath)));

					}
				}
			}
			break;
		case 10:
			// Requires RESULT_OK and a known camera path before the photo goes to the cropper.
			if (resultCode == RESULT_OK && cameraPath != null) {
				File f = new File(cameraPath);
				cropImage(Uri.fromFile(f));
			}
			break;
		case 11:
			if (resultCode == RESULT_OK && data != null) {
				Uri uri = data.getData();
				// The content URI is turned into a file path, and a null path skips the crop.
				String path = UriUtils.getPath(this, uri);
				if (path != null) {
					File f = new File(path);
					cropImage(Uri.fromFile(f));
				}
			}
			break;
		// 裁剪的返回
		case 300:
			// The result code is ignored, so showLogoPreview's existence check is what stops a
			// cancelled crop.
			showLogoPreview(cropOutputPath);
			break;
		default:
			break;
		}
	}

	private Cursor cursor;
	private final String imageMimeType = "image/*";
	private final String tempDirName = "onemedia/temp";
	private String cropOutputPath;

	/**
	 * 裁剪
	 * 
	 * @param uri 要裁剪的图片
	 */
	private void cropImage(Uri uri) {
		// Asks the system cropper for a 1:1 image scaled to 256 by 256 JPEG and written to a file,
		// not returned as data.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, imageMimeType);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 256);
		intent.putExtra("outputY", 256);
		intent.putExtra("scale", true);
		// The name carries a 14-digit second-level timestamp, so two crops in the same second
		// share a file name.
		String timestamp = new SimpleDateFormat("yyyyMMddHHmmss")
				.format(new Date());
		File f = new File(tempDir, "tailor_" + timestamp + ".jpg");
		// Stored before launch because the request 300 result carries no path, and showLogoPreview
		// reads this field.
		cropOutputPath = f.getPath();
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat",
				Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, 300);
	}

	/**
	 * 获取剪辑后的logo图片的并显示
	 * 
	 * @param path 裁剪后的图片路径
	 */
	private void showLogoPreview(String path) {
		// A missing or empty path does nothing, so nothing is shown and nothing is uploaded.
		if (!TextUtils.isEmpty(path)) {
			File f = new File(path);
			if (f.exists()) {
				Bitmap temp = UriUtils.decodeBitmap(path);
				logoImage.setImageBitmap(temp);

				// 上传服务器
				uploadLogo(path);
			}
		}
	}

	/**
	 * Sends the token and the cropped file as a multipart POST, and ImageUploadCallback takes the
	 * reply.
	 */
	private void uploadLogo(String path) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		File file = new File(path);
		params.addBodyParameter("file", file);
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.appserver.example/spread/uploadImage",
				params, new ImageUploadCallback(this));
	}

	@Override
	protected void onDestroy() {
		// cursor is closed only when set, and closeActivity pairs with the addActivity call in
		// initView.
		if (cursor != null) {
			cursor.close();
		}
		MainApplication.getInstance().closeActivity(
				PersonalReleaseThreeActivity.class);
		super.onDestroy();
	}

	/**
	 * 加载广告类型
	 */
	private String[] loadAdTypes() {
		// An empty map gives empty arrays, which makes the index-2 read in initView fail.
		Map<Integer, String> map = DictCache.getMapByType(1);
		adTypeIds = new int[map.size()];
		String[] rst = new String[map.size()];
		int i = 0;
		for (int key : map.keySet()) {
			adTypeIds[i] = key;
			String value = map.get(key);
			rst[i] = value;
			i++;
		}
		return rst;
	}

	private StringBuffer pathBuffer = new StringBuffer();
	private StringBuffer contentBuffer = new StringBuffer();

	String[] adTypeNames = null;
	int adTypeCode = -1;
	String uploadedUrls = "";
	String imageUrls = "";

	/**
	 * The argument tells PhotoUploadTask which mode to post: 1 for mode 101, 2 for mode 102. The
	 * loading dialog is shown on this thread before the task starts.
	 */
	private void submitAdByType(int i) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		dialog.showLoading();

		// 在后台线程中提交广告
		new Thread(new PhotoUploadTask(this, params, i)).start();
	}

	int contentMode = 0;

	/**
	 * 切换文案的输入方式
	 * 
	 * @param mode 文案类型
	 */
	public void switchContentMode(int mode) {
		// An unknown mode leaves both contentMode and every view unchanged. Modes 2 and 102 give
		// the same layout and differ only in the checks and the submit path in click.
		switch (mode) {
		// 文字广告
		case 1:
			contentMode = 1;
			addUrlLayout.setVisibility(View.GONE);
			textLayout.setVisibility(View.VISIBLE);
			textContainer.setVisibility(View.GONE);

			break;
		case 2:
			contentMode = 2;
			addUrlLayout.setVisibility(View.VISIBLE);
			textLayout.setVisibility(View.GONE);
			textContainer.setVisibility(View.VISIBLE);
			bodyEdit.setVisibility(View.VISIBLE);
			photoGrid.setVisibility(View.GONE);
			break;
		case 101:
			addUrlLayout.setVisibility(View.VISIBLE);
			contentMode = 101;
			photoGrid.setVisibility(View.GONE);
			textLayout.setVisibility(View.GONE);

			textContainer.setVisibility(View.VISIBLE);
			bodyEdit.setVisibility(View.GONE);
			break;
		case 102:
			addUrlLayout.setVisibility(View.VISIBLE);
			contentMode = 102;
			textLayout.setVisibility(View.GONE);

			textContainer.setVisibility(View.VISIBLE);
			bodyEdit.setVisibility(View.VISIBLE);
			photoGrid.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}
	
	public void submitAd(RequestParams params) {
		// The next button is disabled before the request so repeat taps cannot send it twice; this
		// method does not enable it again.
		nextButton.setClickable(false);
		dialog.showLoading();
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		params.addBodyParameter("name", MainApplication.getInstance().getPublishAddSpread().getName());
		params.addBodyParameter("spread_type", MainApplication.getInstance()
				.getPublishAddSpread().getSpread_type());
		params.addBodyParameter("spread_platform", MainApplication.getInstance()
				.getPublishAddSpread().getSpread_platform());
		params.addBodyParameter("ad_type", adTypeCode+"");
		params.addBodyParameter("ad_title", titleEdit.getText().toString().trim());
		params.addBodyParameter("start_time", MainApplication.getInstance()
				.getPublishAddSpread().getStart_time());
		params.addBodyParameter("end_time", MainApplication.getInstance()
				.getPublishAddSpread().getEnd_time());
		// The budget string is parsed, multiplied by 100 and rounded, so "12.5" is sent as "1250",
		// and text that is not a number throws NumberFormatException.
		params.addBodyParameter("budget", Math.round(Double.valueOf(MainApplication.getInstance()
				.getPublishAddSpread().getBudget()) * 100) + "");
		params.addBodyParameter("phone", MainApplication.getInstance()
				.getPublishAddSpread().getPhone());
		params.addBodyParameter("region_req", MainApplication.getInstance()
				.getPublishAddSpread().getRegion_req());
		params.addBodyParameter("trade", MainApplication.getInstance()
				.getPublishAddSpread().getTrade());// 行业
		params.addBodyParameter("label", MainApplication.getInstance()
				.getPublishAddSpread().getLabel());
		params.addBodyParameter("logo_url", logoUrl);
		// Only mode 2 of the application sends company_id, the same mode that relabels the logo
		// and the licence hint in initView.
		if (MainApplication.getInstance().mode == 2) {
			params.addBodyParameter("company_id", MainApplication.getInstance()
					.getPublishAddSpread().getCompany_id());
		}

		if (platform != 1) {
			params.addBodyParameter("funsNumber_req", MainApplication
					.getInstance().getPublishAddSpread()
					.getFunsNumber_req());
		}
		params.addBodyParameter("media_req", MainApplication.getInstance()
				.getPublishAddSpread().getMedia_req());
		// other_req is left out when null, while the other spread fields are added whatever their
		// value.
		if (MainApplication.getInstance().getPublishAddSpread().getOther_req() != null) {
			params.addBodyParameter("other_req", MainApplication
					.getInstance().getPublishAddSpread().getOther_req());
		}
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.appserver.example/spread/addSpread",
				params, new PublishCallback(this));
	}

	/**
	 * Read first by click and drawn by updateAgreeState.
	 */
	boolean agreed = false;
	boolean autoMode = true;

	/**
	 * Created while the activity is constructed, so this Handler is bound to the main thread's
	 * looper and runs the messages it receives there.
	 */
	Handler handler = new ReleaseUploadHandler(this);

}
