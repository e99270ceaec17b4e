/*
 * Shows one ad's details in a header view above a refreshable list of media, and sends the
 * order-related requests for that ad. initView builds the header and list and uses the "TAG" extra
 * to hide or restyle sections, initData wires the listeners and the popup menu, and initListeners
 * fires the first detail and media requests. Each request is a POST through httpUtils whose
 * callback object is handed this activity. A result for request code 1 that carries "update" set
 * to true repeats all four queries.
 */
package com.syvonix.onemedia.adver;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adapter.MarkingPhotosAdapter;
import com.syvonix.onemedia.adapter.MediaItemAdapter;
import com.syvonix.onemedia.beans.ConnectingSheetBean;
import com.syvonix.onemedia.beans.GvMarkingDetilPhotosBean;
import com.syvonix.onemedia.beans.MediaCanBean;
import com.syvonix.onemedia.common.view.MyGridView;
import com.syvonix.onemedia.common.view.RefreshAbleListView;
import com.syvonix.onemedia.common.view.ReportDialog;
import com.syvonix.onemedia.common.view.TopBannerView;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

public class AdvRecevingActivity extends BaseActivity {
	
	@ViewInject(R.id.ad_detail_lv)
	private RefreshAbleListView adListView;
	
	private View headView;
	@ViewInject(R.id.ad_detail_topview)
	TopBannerView topBanner;
	
	private Button statusButton;
	TextView platformNameText, timeText;
	TextView moneyText;
	
	ImageView iconImage;
	LinearLayout contentLayout;
	LinearLayout labelLayout;//标签布局
	TextView platformText;
	TextView sexText;
	TextView areaText;
	TextView fansText;
	TextView selfMediaText;
	TextView fansLabelText, otherNeedText;
	TextView contentText, everyText;
	MyGridView photoGrid;
	MarkingPhotosAdapter photoAdapter = null;
	
	ImageView shareIcon;
	TextView nameText, companyText, productText;
	TextView shareText;
	private TextView showMoreText;
	TextView mediaCountText;
	private RelativeLayout shareLayout;
	
	LinearLayout fansLayout;
	
	ListView cancelReceiverListView;//撤单列表
	

	
	/**接单按钮*/
	private Button orderButton;
	/**接单栏l*/
	private RelativeLayout receiveLayout;//是否接单
	/**
	 * Hidden together with receiveLayout in initData when isAdv is false.
	 */
	private View divider1;//分割线1
	private View divider2;//分割线2
	LinearLayout receiveOrderLayout;
/**是否接单*/	
	boolean isAdded;

	/**是否是广告主广告*/
	boolean isAdv;
	
	private com.syvonix.onemedia.utils.RoundedCornersTransformation glideTransform;
	
	/**可投放的媒体类型*/
	private int mediaType;
	
	/*广告id*/
	String adId;
	
	List<GvMarkingDetilPhotosBean> photoList = null;
	List<ConnectingSheetBean> canList = new ArrayList<ConnectingSheetBean>();
	

	/*已选媒体的总量*/
	TextView orderCountText;
	
	/*提示文字*/
	String headerTitle = "";
	
	/**
	 * Page size sent with every findMediaFromSpread request; pageNumber below holds the page last
	 * requested.
	 */
	private int pageSize = 20;
	int pageNumber = 1;
	int selectedCount = 0;
	String selectedIds = "";
	
	
	/*所有已加入撤单列表的媒体*/
	List<MediaCanBean> pendingMediaList = new ArrayList<MediaCanBean>();
	
	/*所有可再次投放的朋友圈列表*/
	List<MediaCanBean> selectedMediaList = new ArrayList<MediaCanBean>();
	
	PopupWindow menuPopup;
	/**
	 * Request code whose result can trigger a full reload in onActivityResult.
	 */
	private final int updateRequestCode = 1;
	ReportDialog reportDialog = null;
	
	
	String shareTitle = "";
	String shareContent = "";
	String logoUrl = "", adTitle = "", bigLogoUrl = "";
	private String customerId = "";
	
	
	ViewGroup.LayoutParams itemParams = new ViewGroup.LayoutParams(10, 1);
	ViewGroup.LayoutParams fullParams = new ViewGroup.LayoutParams(10, 1);
	
	/**
	 * Changes the window's attributes object and writes it back with setAttributes, because the
	 * new alpha is applied only when the attributes are set again.
	 */
	void setWindowAlpha(float value) {
		WindowManager.LayoutParams attr = getWindow().getAttributes();
		attr.alpha = value;
		getWindow().setAttributes(attr);
	}
	

	/**
	 * Shows the loading dialog and posts the ad id with the session token, and AdvListLoadCallback
	 * gets the reply. It is called from initData only for the "接单中" tag, and from onActivityResult
	 * after an update.
	 */
	final void loadMediaByAdId(String adId) {
		dialog.showLoading();
		RequestParams params = new RequestParams();
		params.addBodyParameter("ad_id", adId);
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		httpUtils.send(HttpMethod.POST, "https://www.service.example/order/findMyMediaBYAdId", params, new AdvListLoadCallback(this));
	}
	
	/**
	 * Posts one order id to the revoke endpoint behind the loading dialog, and CancelOrderCallback
	 * receives the result.
	 */
	final void revokeOrder(String id) {
		dialog.showLoading();
		RequestParams params = new RequestParams();
		params.addBodyParameter("order_id", id);
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		httpUtils.send(HttpMethod.POST, "https://www.service.example/order/mediaRevokeOrder", params, new CancelOrderCallback(this));
	}
	
	
	
	/**
	 * Inflates the header with no parent, so the root's layout attributes from XML are not
	 * applied, and fills every header field. initView calls this first because all later view
	 * access goes through these fields.
	 */
	private void initHeadView() {
		headView = LayoutInflater.from(this).inflate(R.layout.layout_addetail_head, null);
		platformNameText = (TextView) headView.findViewById(R.id.tv_platom_name);
		contentText = (TextView) headView.findViewById(R.id.tv_neirong);
		everyText = (TextView) headView.findViewById(R.id.tv_evey);
		statusButton = (Button) headView.findViewById(R.id.tv_statu);
		timeText = (TextView) headView.findViewById(R.id.tv_real_marking_time);
		iconImage = (ImageView) headView.findViewById(R.id.iv_icon);
		
		mediaCountText = (TextView) headView.findViewById(R.id.tv_media_count);
		moneyText = (TextView) headView.findViewById(R.id.tv_real_marking_money);
		contentLayout = (LinearLayout) headView.findViewById(R.id.ll_layout);
		labelLayout = (LinearLayout) headView.findViewById(R.id.ll_layout_lable);
		platformText = (TextView) headView.findViewById(R.id.tv_detail_marking_platom);
		sexText = (TextView) headView.findViewById(R.id.tv_marking_detail_sex);
		areaText = (TextView) headView.findViewById(R.id.tv_marking_detail_area);
		fansText = (TextView) headView.findViewById(R.id.tv_detail_marking_fans);
		selfMediaText = (TextView) headView.findViewById(R.id.tv_detail_marking_selfmedias);
		fansLabelText = (TextView) headView.findViewById(R.id.tv_hhehe);
		otherNeedText = (TextView) headView.findViewById(R.id.tv_detail_marking_otherneed);
		photoGrid = (MyGridView) headView.findViewById(R.id.gv_marking_deatil_photos);
		nameText = (TextView) headView.findViewById(R.id.tv_detail_marking_name);
		companyText = (TextView) headView.findViewById(R.id.tv_person_company);

		orderButton = (Button) headView.findViewById(R.id.tv_statu_order);

		fansLayout = (LinearLayout) headView.findViewById(R.id.ll_abcde);
		orderCountText = (TextView) headView.findViewById(R.id.tv_sss);
		cancelReceiverListView = (ListView) headView.findViewById(R.id.cancel_recevier_listview);
		receiveLayout = (RelativeLayout) headView.findViewById(R.id.rl_isrece);
		divider1 = headView.findViewById(R.id.v);
		divider2 = headView.findViewById(R.id.vi);
		
		shareIcon = (ImageView) headView.findViewById(R.id.img_share_icon);
		productText = (TextView) headView.findViewById(R.id.tv_prouduct_dowhat);
		shareText = (TextView) headView.findViewById(R.id.tv_share);
		shareLayout = (RelativeLayout) headView.findViewById(R.id.rl_share);
		
		showMoreText = (TextView) headView.findViewById(R.id.iv_showmore);

		receiveOrderLayout = (LinearLayout) headView.findViewById(R.id.liner_jiedande);
	
	}
	
	/**
	 * Builds the focusable, wrap-content popup that showPopup reuses on every banner click.
	 */
	private void initPopup() {
		View view = LayoutInflater.from(this).inflate(R.layout.layout_pop_pay_chose, null);
		menuPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		LinearLayout recordLayout = (LinearLayout) view.findViewById(R.id.btn_pop_pay_record);
		LinearLayout manageLayout = (LinearLayout) view.findViewById(R.id.btn_pop_pay_manage);
		// the wallet's menu layout, with this page's own entries
		((TextView) recordLayout.getChildAt(0)).setText("举报");
		((TextView) manageLayout.getChildAt(0)).setText("分享");
		// The first slot now reads as report and the second as share, and each gets its own
		// listener.
		recordLayout.setOnClickListener(new DismissAndShowListener(this));
		manageLayout.setOnClickListener(new DismissAndOpenListener(this));
		menuPopup.setTouchable(true);
		menuPopup.setAnimationStyle(R.style.pop_style);
		menuPopup.setTouchInterceptor(new TouchIgnoreListener(this));
		menuPopup.setOnDismissListener(new PopupDismissListener(this));
		
		// A ColorDrawable with no color gives the popup a transparent background.
		menuPopup.setBackgroundDrawable(new ColorDrawable());
	}

	
	final void showPopup() {
		// The x offset is the screen width minus 120 dp converted to pixels, truncated to int. On
		// a 1080-pixel screen at density 3 that is 1080 − 360 = 720, which places the menu toward
		// the right edge.
		int pain = (int) (getResources().getDisplayMetrics().widthPixels - 120 * getResources().getDisplayMetrics().density);
		menuPopup.showAsDropDown(topBanner, pain, 0);
	}
	
	
	/**
	 * Replaces the media count line with a grey confirmation and hides both the order button and
	 * the status button.
	 */
	final void showReceivedTip() {
		mediaCountText.setTextColor(getResources().getColor(R.color.text_color_grey));
		mediaCountText.setText("*您已成功接单,广告主选择后会通知您");
		orderButton.setVisibility(View.GONE);
		statusButton.setVisibility(View.GONE);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_ad_detail;
	}
	
	/**
	 * 根据id获取广告详情
	 * @param id
	 */
	public void loadSpreadById(String id) {
		// Sends only the ad id, with no token, and shows the loading dialog;
		// AdDetailRequestCallback gets the reply.
		RequestParams params = new RequestParams();
		params.addBodyParameter("id", id);
		dialog.showLoading();
		httpUtils.send(HttpMethod.POST, "https://www.service.example/spread/findSpreadById", params, new AdDetailRequestCallback(this));
	}
	
	/**
	 * 根据广告id获取可下单媒体
	 * @param id 广告id
	 * @param type 1表示重新加载 。其他表示加载更多
	 */
	public void loadMediaFromSpread(String id, int type) {
		RequestParams params = new RequestParams();
		// Type 1 restarts at page 1, and any other value advances the counter before the request
		// is sent. After a reload, two load-more calls therefore ask for pages 2 and 3.
		// AdvListCallback receives the same type value.
		if (type == 1) {
			pageNumber = 1;
		} else {
			pageNumber ++;
		}
		params.addBodyParameter("ad_id", id);
		params.addBodyParameter("pageNumber", pageNumber + "");
		params.addBodyParameter("pageSize", pageSize + "");
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		httpUtils.send(HttpMethod.POST, "https://www.service.example/order/findMediaFromSpread", params, new AdvListCallback(this, type));
	}
	
	/**
	 * Asks for the user's media of the given type for this ad without showing the loading dialog,
	 * and hands the ad id to CanReceiveCallback along with the reply.
	 */
	public void loadMediaByType(String adId, String type) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("media_type", type);
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		params.addBodyParameter("ad_id", adId);
		httpUtils.send(HttpMethod.POST, "https://www.service.example/media/getMymediaByType", params, new CanReceiveCallback(this, adId));
	}
	
	
	@Override
	public void initView() {
		initHeadView();
		tag = getIntent().getStringExtra("TAG");

		mediaList = new ArrayList<MediaCanBean>();
		mediaAdapter = new MediaItemAdapter(mediaList, this);
		// The header has to be added before setAdapter, because older ListView versions reject
		// headers added after an adapter is set.
		adListView.addHeaderView(headView);
		adListView.setAdapter(mediaAdapter);
		
		adId = getIntent().getStringExtra("id");
		// Falls back to media type 4 when the extra is absent.
		mediaType = getIntent().getIntExtra("", 4);
		
		glideTransform = new com.syvonix.onemedia.utils.RoundedCornersTransformation(this);
		isAdv = getIntent().getBooleanExtra("isAdv", false);
		Log.i("position", adId);
		reportDialog = new ReportDialog(AdvRecevingActivity.this, adId);
		reportDialog.getWindow().setGravity(Gravity.BOTTOM);
		
		
		// The title is the "TAG" extra, and it must be present, because the checks below call
		// equals on it.
		topBanner.setTitle(getIntent().getStringExtra("TAG"));
		Log.i("position", getIntent().getStringExtra("TAG"));
		// Each status hides its own set of sections. "已撤销" hides the receive bar, the
		// receive-order layout and the status button. "已结束" also hides the cancel list. "已过期"
		// hides only the two receive layouts. "接单中" restyles the status button as an order button.
		// "营销中" hides the cancel list and the status button.
		if(getIntent().getStringExtra("TAG").equals("已撤销")){
			receiveLayout.setVisibility(View.GONE);
			receiveOrderLayout.setVisibility(View.GONE);
			statusButton.setVisibility(View.GONE);
		}
		if(getIntent().getStringExtra("TAG").equals("已结束")){
			receiveLayout.setVisibility(View.GONE);
			receiveOrderLayout.setVisibility(View.GONE);
			cancelReceiverListView.setVisibility(View.GONE);//撤单列表
			statusButton.setVisibility(View.GONE);
		}
		if(getIntent().getStringExtra("TAG").equals("已过期")){
			receiveLayout.setVisibility(View.GONE);
			receiveOrderLayout.setVisibility(View.GONE);
		}
		if(getIntent().getStringExtra("TAG").equals("接单中")){
			statusButton.setTextColor(getResources().getColor(R.color.blue_bg));
			statusButton.setBackgroundResource(R.drawable.huangse);
			statusButton.setText("接单");
		}
		if(getIntent().getStringExtra("TAG").equals("营销中")){
			cancelReceiverListView.setVisibility(View.GONE);//撤单列表
			statusButton.setVisibility(View.GONE);
		}
		
		
		customerId = getIntent().getStringExtra("kehu");
		// A non-empty "kehu" extra hides both receive layouts, whatever the tag.
		if (!TextUtils.isEmpty(customerId)) {
			receiveLayout.setVisibility(View.GONE);
			receiveOrderLayout.setVisibility(View.GONE);
		}
		
	}
	/**
	 * Backing list and adapter for the rows under the header; initData gives the adapter a
	 * load-more listener and the list a refresh listener.
	 */
	List<MediaCanBean> mediaList;
	MediaItemAdapter mediaAdapter;
	String tag;
	
	@Override
	public void initData() {
		// Relies on adId, isAdv and the header views, all of which initView sets up.
		initPopup();

		
		// Puts the constant first in equals, so a missing tag simply skips this request.
		if ("接单中".equals(getIntent().getStringExtra("TAG"))) {
			/*获取已经接单的媒体列表*/
			loadMediaByAdId(adId);
		}
		
		// Non-advertiser views lose the receive bar and both dividers, on top of any hiding
		// initView already did by tag.
		if (!isAdv) {
			receiveLayout.setVisibility(View.GONE);
			divider1.setVisibility(View.GONE);
			divider2.setVisibility(View.GONE);
		}
		
		contentText.setOnClickListener(new CopyTextClickListener(this));
		
		

		
		iconImage.setOnClickListener(new ReloadClickListener(this));
		shareLayout.setOnClickListener(new ShareSpreadClickListener(this));
		showMoreText.setOnClickListener(new ShareSpreadAltClickListener(this));
	
		
		topBanner.setOnBannerClickListener(new PopupShowListener(this));
		adListView.setRefreshListener(new ClearAndReloadCallback(this));
		mediaAdapter.setOnLoadMoreListener(new ReloadCallback(this));
		orderButton.setOnClickListener(new ConnectOrderClickListener(this));
		statusButton.setOnClickListener(new ConnectSheetClickListener(this));
	}
	

	@Override
	public void click(View v) {
		// No view ids are handled here; every control on this page uses a listener set in
		// initData.
		switch (v.getId()) {
		

		default:
			break;
		}
	}
	

	@Override
	public void initListeners() {
		// Starts three independent loads for the ad, and their callbacks may finish in any order.
		loadSpreadById(adId);
		/*获取可用的媒体列表*/
		loadMediaByType(adId, mediaType + "");
		/*根据广告id获取可接单媒体*/
		loadMediaFromSpread(adId, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A reload happens only for request code 1 with an "update" extra set to true. It repeats
		// all four queries, including the ordered-media query that initData runs only for the
		// "接单中" tag.
		switch (requestCode) {
		case updateRequestCode:
			if (data != null) {
				boolean isUpdate = data.getBooleanExtra("update", false);
				if (isUpdate) {
					loadSpreadById(adId);//更改以后加载广告详情
					loadMediaByType(adId, mediaType + "");//可领单媒体列表
					loadMediaFromSpread(adId, 1);//查询该广告下单的可再次投放的媒体
					loadMediaByAdId(adId);//查询该广告下已申请撤单的媒体列表
				}
			}
			break;

		default:
			break;
		}
	}

}
