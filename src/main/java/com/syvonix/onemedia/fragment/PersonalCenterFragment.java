/*
 * Personal center screen: a header with avatar and name, and a two-page ViewPager holding a menu
 * of entry items and a pull-to-refresh notice list. initView builds the pages and requests the
 * profile, initData loads the first notice page, and initListeners gives each item a small
 * listener class that calls back into this fragment's package-visible fields. Server calls send
 * the app token through the inherited httpUtils and show the inherited loading dialog.
 * onActivityResult dispatches returns by request code, including the chain of pick (10/11), crop
 * (13) and avatar upload.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseFragment;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adapter.NotificationAdapter;
import com.syvonix.onemedia.adapter.ViewPagerAdapter;
import com.syvonix.onemedia.beans.CityBean;
import com.syvonix.onemedia.beans.NoticationBean;
import com.syvonix.onemedia.common.view.PersonCenterItem;
import com.syvonix.onemedia.common.view.SelectImageDialog;
import com.syvonix.onemedia.common.view.TopBannerView;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshListView;
import com.syvonix.onemedia.utils.CircleCropTransformation;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;
import com.syvonix.onemedia.utils.UriUtils;
import com.pellemex.linzhilin.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PersonalCenterFragment extends BaseFragment {
	private String tag = "PersonalCenterFragment";
	private CityBean city;
	private PersonCenterItem yimeiItem, orderAdvItem, demandItem,
			feedbackItem, orderItem, companyItem, personCompanyItem,
			appealItem, levelItem, coffersItem, problemItem;

	@ViewInject(R.id.tv_person_name)
	TextView nameView;
	@ViewInject(R.id.tv_person_address)
	TextView addressView;

	/**
	 * This is the same list instance the adapter reads, so it must be changed in place rather than
	 * replaced.
	 */
	List<NoticationBean> notices;

	PullToRefreshListView noticeList;

	@ViewInject(R.id.rl_person_info)
	private RelativeLayout personInfoLayout;

	/**
	 * Read by NoticePullListener to decide whether pulling up requests another page; it is false
	 * by default, so pull-up only shows a toast until something sets it to true.
	 */
	boolean hasMore;

	/**
	 * Created by buildRemindPopup and null until that method runs.
	 */
	PopupWindow popupWindow;

	NotificationAdapter noticeAdapter;

	@ViewInject(R.id.imageView_icon_head)
	ImageView headIcon;
	private SelectImageDialog selectImageDialog;
	/**
	 * Folder for crop output files; it stays null when external storage is not mounted.
	 */
	File tempDir;
	private final String imageMimeType = "image/*";
	private final String tempDirName = "onemedia/temp";
	private String headPath;
	/**
	 * Path of a camera capture, read back under request code 10 to start cropping.
	 */
	String photoPath;
	private Cursor cursor;
	/**
	 * Output file of the latest crop: set in cropImage and uploaded under request code 13.
	 */
	private String cropPath;
	@ViewInject(R.id.mainviewpager)
	ViewPager viewPager;
	@ViewInject(R.id.tab_group)
	private RadioGroup tabGroup;
	@ViewInject(R.id.tab_one)
	RadioButton tabOne;
	@ViewInject(R.id.tab_three)
	RadioButton tabThree;
	private View yimeiView,
	noticeView;

	@ViewInject(R.id.banner_personal_top)
	TopBannerView bannerView;
	private List<View> pages = null;

	LayoutInflater inflater = null;

	private String[] genderOptions = null;

	/**
	 * 1-based page that loadNotices requests next: modes 0 and 1 reset it to 1, and mode 2
	 * increments it.
	 */
	int pageNumber = 1;
	/**
	 * Items per notice page, sent with every notice request.
	 */
	int pageSize = 20;

	/**
	 * Current avatar address; HeadPhotoClickListener shows it full size only when it is non-empty
	 * and not "null".
	 */
	String avatarUrl = "";

	@Override
	protected int getLayoutId() {
		return R.layout.layout_personal_center_fragment;
	}

	@Override
	protected void initView() {
		// Bottom gravity makes the photo source chooser appear at the lower edge of the screen.
		selectImageDialog = new SelectImageDialog(getActivity());
		selectImageDialog.getWindow().setGravity(Gravity.BOTTOM);

		// Crop outputs need a writable folder on external storage; mkdirs also creates the
		// intermediate folders under the storage root.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			tempDir = new File(Environment.getExternalStorageDirectory(),
					tempDirName);
			if (!tempDir.exists()) {
				tempDir.mkdirs();
			}
		}

		inflater = getActivity().getLayoutInflater();

		// Page views are inflated without a parent and handed to the pager adapter, so the item
		// lookups must search these inflated views, not the fragment root.
		yimeiView = inflater.inflate(R.layout.my_yimei, null);
		yimeiItem = (PersonCenterItem) yimeiView.findViewById(R.id.my_yimei);
		orderAdvItem = (PersonCenterItem) yimeiView
				.findViewById(R.id.my_order_adv);
		demandItem = (PersonCenterItem) yimeiView.findViewById(R.id.my_demand);
		feedbackItem = (PersonCenterItem) yimeiView
				.findViewById(R.id.my_feedback);
		orderItem = (PersonCenterItem) yimeiView.findViewById(R.id.my_order);
		appealItem = (PersonCenterItem) yimeiView.findViewById(R.id.my_appeal);
		coffersItem = (PersonCenterItem) yimeiView
				.findViewById(R.id.my_coffers);
		companyItem = (PersonCenterItem) yimeiView
				.findViewById(R.id.my_company);
		personCompanyItem = (PersonCenterItem) yimeiView
				.findViewById(R.id.my_person_company);
		problemItem = (PersonCenterItem) yimeiView
				.findViewById(R.id.my_problem);
		levelItem = (PersonCenterItem) yimeiView.findViewById(R.id.my_level);

		noticeView = inflater.inflate(R.layout.my_notice, null);
		noticeList = (PullToRefreshListView) noticeView
				.findViewById(R.id.lv_notication);

		notices = new ArrayList<NoticationBean>();
		noticeAdapter = new NotificationAdapter(notices, getActivity());
		noticeList.setAdapter(noticeAdapter);

		// The order of pages sets their indexes: 0 is the menu and 1 is the notice list.
		pages = new ArrayList<View>();
		pages.add(yimeiView);
		pages.add(noticeView);

		ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(pages);
		viewPager.setAdapter(viewPagerAdapter);
		genderOptions = new String[] { "男", "女" };

		loadUserInfo();
		setupPullToRefresh(noticeList, new NoticePullListener(PersonalCenterFragment.this));
	}

	@Override
	public void initData() {
		// Mode 0 shows the loading dialog and starts from page 1.
		loadNotices(0);
		// Choices made in the chooser go to PhotoPickCallback, with this fragment as its owner.
		selectImageDialog.setSelectImageListener(new PhotoPickCallback(this));
	}

	private void uploadHeadPhoto(String path) {
		Log.d("TAG1", path);
		String url = "https://www.app-server.example/user/updatePersonHeardPhoto";
		Log.d("TAG1", url);
		File photoFile = new File(path);
		RequestParams params = new RequestParams();
		// Sent as a multipart body, with the file under "photos" and the session token beside it;
		// AvatarLoadCallback receives the server's answer.
		params.addBodyParameter("photos", photoFile);
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		LogUtils.d(url);

		dialog.showLoading();
		httpUtils.send(HttpMethod.POST, url, params,
				new AvatarLoadCallback(this));
	}

	@Override
	protected void initListeners() {
		// Depends on initView having run first: every view wired here, including the inflated menu
		// items and noticeList, is assigned either there or by view injection.
		viewPager.addOnPageChangeListener(new TabPageChangeListener(PersonalCenterFragment.this));

		tabGroup.setOnCheckedChangeListener(new TabCheckedChangeListener(PersonalCenterFragment.this));

		bannerView.setOnBannerClickListener(new OpenSettingCallback(this));

		yimeiItem.setOnClickListener(new FriendCircleClickListener(this));

		orderAdvItem.setOnClickListener(new ReceivedOrderClickListener(this));

		demandItem.setOnClickListener(new PublishAdClickListener(this));

		feedbackItem.setOnClickListener(new UnFeedbackClickListener(this));

		orderItem.setOnClickListener(new MyOrderClickListener(this));

		companyItem.setOnClickListener(new CompanyInfoClickListener(this));

		personCompanyItem.setOnClickListener(new PersonInfoClickListener(this));

		appealItem.setOnClickListener(new MyAppealClickListener(this));

		coffersItem.setOnClickListener(new MyCoffersClickListener(this));

		levelItem.setOnClickListener(new PromoteLevelClickListener(this));

		problemItem.setOnClickListener(new HelpClickListener(this));

		// Tapping the header opens the profile screen and waits for its result under code 123.
		personInfoLayout.setOnClickListener(new MyInfoClickListener(PersonalCenterFragment.this));

		headIcon.setOnClickListener(new HeadPhotoClickListener(this));

		noticeList.getRefreshableView().setOnItemLongClickListener(new NoticeLongClickListener(this));
		
		noticeAdapter.setClickListener(new PublishReminderCallback(this));

	}

	// mode 0: first load with loading dialog, 1: pull-down refresh, 2: next page
	void loadNotices(int mode) {
		// Example: on page 3, a pull-up (mode 2) requests page 4, while a pull-down (mode 1)
		// returns to page 1 without the loading dialog. Any other mode leaves pageNumber unchanged
		// and still sends the request.
		switch (mode) {
		case 0:
			dialog.showLoading();
			pageNumber = 1;
			break;
		case 1:
			pageNumber = 1;
			break;
		case 2:
			pageNumber++;
			break;
		}

		String url = "https://www.app-server.example/notice/findNoticeByUserId";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", MainApplication.getInstance()
				.getToken());
		params.addBodyParameter("pageSize", pageSize + "");
		params.addBodyParameter("pageNumber", pageNumber + "");

		httpUtils.send(HttpMethod.POST, url, params, new NoticeListCallback2(PersonalCenterFragment.this, mode));

	}

	public void loadUserInfo() {
		// With no token, no request is made and the header keeps its layout defaults.
		if( MainApplication.getInstance().getToken() != null){
			String url = "https://www.app-server.example/user/queryUserInfo";
			RequestParams params = new RequestParams();
			params.addBodyParameter("token", MainApplication.getInstance()
					.getToken());
			dialog.showLoading();
			httpUtils.send(HttpMethod.POST, url, params,
					new UserInfoCallback(PersonalCenterFragment.this));
			
		}
	}

	/**
	 * Created during construction, so it is bound to that thread's looper; NoticePullListener
	 * posts 288 here to stop a spinner.
	 */
	Handler handler = new NoticeHandler(PersonalCenterFragment.this);

	public void showNoticeTab() {

		if (viewPager != null)
			viewPager.setCurrentItem(2);
	}

	private void cropImage(Uri uri) {
		// Asks an external crop activity for a square 512x512 JPEG, written to a file rather than
		// returned as a bitmap.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, imageMimeType);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		int output = 512;
		intent.putExtra("outputX", output);
		intent.putExtra("outputY", output);
		intent.putExtra("scale", true);
		intent.putExtra("noFaceDetection", true);

		// A timestamp to the second gives each crop its own file, so two crops a minute apart get
		// different tailor_ names.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String times = sdf.format(new Date());
		File out = new File(tempDir, "tailor_" + times + ".jpg");
		// Remembered for request code 13, because the crop activity writes to this file and
		// return-data is false.
		cropPath = out.getPath();
		Uri outUri = Uri.fromFile(out);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);

		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		// Request code 13 routes the result to setHeadPhoto.
		startActivityForResult(intent, 13);

	}

	private void setHeadPhoto(String path, ImageView img) {
		// An empty path or a file that does not exist, such as a crop that wrote nothing, ends
		// here without any upload.
		if (path.isEmpty() || !new File(path).exists())
			return;
		headPath = path;
		uploadHeadPhoto(headPath);

	}

	final void buildRemindPopup() {
		
  		// Sizes follow the screen width: at 1080 px, the left label and the arrow are 540 wide,
  		// the arrow is (int)(0.9425*1080) = 1017 tall, and the message box is 1080*3/4 = 810 wide.
  		DisplayMetrics outMetrics = getResources().getDisplayMetrics();
		int screenWidth = outMetrics.widthPixels;

		View contentView = LayoutInflater.from(getActivity()).inflate(
				R.layout.layout_pop_remind_mypublish, null);
		TextView tv_left = (TextView) contentView
				.findViewById(R.id.pop_mypublic_text);
		ImageView imgArrow = (ImageView) contentView
				.findViewById(R.id.pop_mypublic_img_arrow);
		View view = contentView.findViewById(R.id.pop_mypublic_view_remind);
		TextView text = (TextView) contentView
				.findViewById(R.id.pop_mypublic_text_content);
		ImageView close = (ImageView) contentView
				.findViewById(R.id.pop_mypublic_img_close);
		Button mypublicBtn = (Button) contentView
				.findViewById(R.id.pop_mypublic_btn_ensure);

		RelativeLayout.LayoutParams leftLayoutParams = (RelativeLayout.LayoutParams) tv_left
				.getLayoutParams();
		leftLayoutParams.width = screenWidth / 2;
		LogUtils2.debug(tag, "radioGroup.getHeight()--->"+tabGroup.getHeight());
		// A height of 0 means the tab group has not been measured yet; in that case the label
		// keeps its layout height.
		if(tabGroup.getHeight() != 0)
			leftLayoutParams.height = tabGroup.getHeight();
		tv_left.setLayoutParams(leftLayoutParams);
		tv_left.setOnClickListener(new GoFirstTabClickListener(PersonalCenterFragment.this));

		RelativeLayout.LayoutParams imgLayoutParams = (RelativeLayout.LayoutParams) imgArrow
				.getLayoutParams();
		imgLayoutParams.width = screenWidth / 2;
		imgLayoutParams.height = (int) (0.9425 * screenWidth);
		imgArrow.setLayoutParams(imgLayoutParams);

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view
				.getLayoutParams();
		layoutParams.width = screenWidth * 3 / 4;
		view.setLayoutParams(layoutParams);

		text.setText("请至\"我发布的广告\"中查看!");

		mypublicBtn.setOnClickListener(new CancelPopupClickListener(PersonalCenterFragment.this));

		close.setOnClickListener(new ClosePopupClickListener(PersonalCenterFragment.this));

		// The popup covers the whole screen, and a background drawable is set because dismissal by
		// outside touch depends on one on older platform versions; this method only builds the
		// popup and does not show it.
		popupWindow = new PopupWindow(contentView, screenWidth,
				outMetrics.heightPixels);
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
	}

	public void deleteNotice(String ids) {
		String url = "https://www.app-server.example/notice/delNotice";
		RequestParams params = new RequestParams();
		// The ids string is sent to the server unchanged under "id"; DeleteResultCallback receives
		// the answer.
		params.addBodyParameter("id", ids);
		params.addBodyParameter("token", MainApplication.getInstance()
				.getToken());
		dialog.showLoading();
		httpUtils.send(HttpMethod.POST, url, params,
				new DeleteResultCallback(PersonalCenterFragment.this));
	}

	public void showUserInfo(String iconUrl, String realName) {
		// Glide shows default_icon until the image loads, then draws the image cropped to a
		// circle; avatarUrl is not updated here.
		Glide.with(getActivity())
				.load(iconUrl)
				.transform(new CircleCropTransformation(getActivity()))
				.placeholder(R.drawable.default_icon).into(headIcon);
		nameView.setText(realName);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes: 11 is a gallery pick and 10 a camera capture, and both lead to cropImage;
		// 13 is the crop result, 123 the profile screen and 1 a city choice.
		switch (requestCode) {
		case 11:
			if (data != null) {
				Uri uri = data.getData();
				String path = UriUtils.getPath(getActivity(), uri);
				// The picked content is resolved to a file path and turned into a file Uri before
				// cropping.
				Uri temp = Uri.fromFile(new File(path));
				cropImage(temp);
			}

			break;

		case 0:
			if (data != null) {
				String paths = data.getStringExtra("paths");
				LogUtils.e("path--->" + paths);
			}
			break;
		case 1:
			if (data != null) {
				// The nationwide entry is refused with a toast; any other city is saved to the
				// server, and its name is also handed to SetTextRequestCallback.
				if (data.getStringExtra("cityName").equals("全国")) {
					ToastUtil.showToast(getActivity(), "请选择其他城市");
				} else {
					city = new CityBean();
					String cityName = data.getStringExtra("cityName");
					// cityId falls back to 0 when the extra is missing.
					int cityId = data.getIntExtra("cityId", 0);
					city.set_id(cityId);
					city.setAreaName(cityName);

					String url = "https://www.app-server.example/user/updateUserInfo";
					RequestParams params = new RequestParams();
					params.addBodyParameter("city", cityId + "");
					params.addBodyParameter("token", MainApplication
							.getInstance().getToken());

					dialog.showLoading();

					httpUtils.send(HttpMethod.POST, url, params,
							new SetTextRequestCallback(PersonalCenterFragment.this, cityName));
				}

			}
			break;
		case 123:
			if (data != null) {
				String url = data.getStringExtra("url");
				// Same Glide setup as showUserInfo; storing url in avatarUrl lets a tap on the
				// head icon show the new image full size.
				Glide.with(getActivity()).load(url)
						.transform(new CircleCropTransformation(getActivity()))
						.placeholder(R.drawable.default_icon).into(headIcon);
				avatarUrl = url;
				String name = data.getStringExtra("name");
				nameView.setText(name);
			}
			break;
		case 10:
			LogUtils.e("123");
			// photoPath must have been set before the camera was launched; when it is null,
			// nothing is cropped.
			if (photoPath != null) {
				File temp = new File(photoPath);
				Uri uri = Uri.fromFile(temp);
				cropImage(uri);
			}
			break;

		case 13:
			// Runs for every result under 13; setHeadPhoto skips the upload when the crop file was
			// not written.
			setHeadPhoto(cropPath, headIcon);
			break;
		case 15:
			LogUtils2.debug(tag, "退出登录");
			break;

		default:
			break;
		}
	}

	@Override
	public void onDestroy() {

		// Closes the cursor, if one is held, before the superclass teardown.
		if (cursor != null) {
			cursor.close();
		}
		super.onDestroy();
	}

}
