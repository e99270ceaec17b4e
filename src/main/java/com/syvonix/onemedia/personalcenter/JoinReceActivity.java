/*
 * Shows one demand (spread) whose order status comes in the "TAG" intent extra, with a header of
 * its details above a paged list of the media that responded to it. initView inflates a separate
 * header layout, binds its views, attaches the header and adapter to the list, and styles the
 * title and status button for the status. initData wires the listeners, and initListeners sends
 * the detail request and, except for statuses 4 and 5, the first list page. All four requests go
 * through the inherited httpUtils, and each result is handed to a callback object built with this
 * activity. pageNumber is the paging state shared between loadReceMedia and its callback.
 */
package com.syvonix.onemedia.personalcenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.beans.RecMediaBean;
import com.syvonix.onemedia.common.view.RefreshAbleListView;
import com.syvonix.onemedia.common.view.TopBannerView;
import com.syvonix.onemedia.personalcenter.adapter.JoinReceAdapter;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

/***
 * 接受需求的详情页
 * 
 */
public class JoinReceActivity extends BaseActivity {

	String logTag = "JoinReceActivity";
	@ViewInject(R.id.title)
	TopBannerView titleBanner;
	/**
	 * This field and the other view fields from here to guoqiLayout are injected by id but then
	 * reassigned in initHeadView from headView. The list header that is actually displayed is the
	 * source of truth, so code must not use these fields before initHeadView runs.
	 */
	@ViewInject(R.id.tv_statu)
	Button statusButton;
	@ViewInject(R.id.btn_cancle)
	Button cancelButton;
	@ViewInject(R.id.tv_count)
	TextView countText;
	@ViewInject(R.id.ll_abcde)
	LinearLayout fansRow;
	@ViewInject(R.id.tv_evey)
	TextView everyText;
	@ViewInject(R.id.tv_share)
	TextView shareText;
	@ViewInject(R.id.img_share_icon)
	ImageView shareIcon;
	// 共享布局
	@ViewInject(R.id.rl_share)
	private RelativeLayout shareLayout;
	@ViewInject(R.id.iv_showmore)
	private TextView showMoreText;
	@ViewInject(R.id.tv_prouduct_dowhat)
	TextView productDoText;
	@ViewInject(R.id.rl_for_guoqi)
	private RelativeLayout guoqiLayout;

	/**
	 * Stays null until initReminderPopup builds it.
	 */
	PopupWindow popupWindow;
	// 需求的订单状态 (order_status), from the "TAG" extra
	int spreadStatus;
	// 接收列表的数据源
	List<RecMediaBean> mediaList;
	// 配置布局参数
	ViewGroup.LayoutParams emptyLayoutParams = new ViewGroup.LayoutParams(10, 1);

	String shareLogoUrl = "";
	String shareTitle = "";

	// 分页的信息
	int pageNumber = 1;
	/**
	 * Sent with every list request. pageNumber is 1-based and is changed by loadReceMedia before
	 * the request goes out.
	 */
	private int pageSize = 20;
	/**
	 * Matches the second case in onActivityResult. A result carrying this code with the boolean
	 * extra "update" set to true reloads the list from page 1.
	 */
	private final int updateRequestCode = 2;
	/**
	 * Read from the "id" extra. It is used both as the detail id and as the ad_id of the media
	 * list request.
	 */
	String spreadId;
	// 适配器
	JoinReceAdapter adapter;

	// 列表的头部 头部的控件
	private View headView;
	@ViewInject(R.id.iv_icon)
	ImageView iconImage;
	@ViewInject(R.id.tv_platom_name)
	TextView platomNameText;
	@ViewInject(R.id.tv_real_marking_time)
	TextView markingTimeText;
	@ViewInject(R.id.tv_real_marking_money)
	TextView markingMoneyText;
	@ViewInject(R.id.ll_layout)
	LinearLayout infoLayout;
	@ViewInject(R.id.ll_layout_lable)
	LinearLayout labelLayout;
	@ViewInject(R.id.tv_person_company)
	TextView personCompanyText;
	@ViewInject(R.id.tv_detail_marking_name)
	TextView detailNameText;
	@ViewInject(R.id.tv_detail_marking_platom)
	TextView detailPlatomText;
	@ViewInject(R.id.tv_marking_detail_sex)
	TextView detailSexText;
	@ViewInject(R.id.tv_marking_detail_area)
	TextView detailAreaText;
	@ViewInject(R.id.tv_detail_marking_fans)
	TextView detailFansText;
	@ViewInject(R.id.tv_hhehe)
	TextView fansLabel;
	@ViewInject(R.id.tv_detail_marking_selfmedias)
	TextView detailSelfMediasText;
	@ViewInject(R.id.tv_detail_marking_otherneed)
	TextView detailOtherNeedText;
	// 列表内容
	@ViewInject(R.id.joinrece_lv)
	RefreshAbleListView listView;

	@Override
	public int getLayoutId() {
		return R.layout.layout_joinrece_activity;
	}

	/**
	 * Must run before initData, which calls methods on adapter, and before initListeners, which
	 * reads spreadId and spreadStatus; both fields are first set here.
	 */
	@SuppressLint("ResourceAsColor")
	@Override
	public void initView() {
		// 实例化列表布局中的头部布局
		initHeadView();
		// 自媒体列表集合
		mediaList = new ArrayList<RecMediaBean>();
		// 适配器
		adapter = new JoinReceAdapter(mediaList, this);
		// The header holds the status and cancel buttons and the detail text views bound in
		// initHeadView, so it scrolls together with the media rows.
		listView.addHeaderView(headView);
		listView.setAdapter(adapter);
		// Hidden for every status. Case 1 below only changes its background, and no case makes it
		// visible.
		cancelButton.setVisibility(View.GONE);
		spreadId = getIntent().getStringExtra("id");
		// A missing extra yields 100, which matches no case. The default branch then leaves the
		// title and button as the layout defines them, and because 100 is neither 4 nor 5 the list
		// still loads.
		spreadStatus = getIntent().getIntExtra("TAG", 100);
		switch (spreadStatus) {
		// Only statuses 0 and 1 give the status button a click handler, and they use different
		// listener classes.
		case 0: // 待审核==========================================
			titleBanner.setTitle("待审核");
			statusButton.setTextColor(getResources().getColor(R.color.white));
			statusButton.setText("撤销需求");
			statusButton.setOnClickListener(new JoinReceReloadClickListener(this));
			titleBanner.showRightIcon(R.drawable.share);
			break;
		case 1: // 接单中=======================================
			titleBanner.setTitle("接单中");
			// Status 1 is the only handled status that shows this banner text instead of the share
			// icon; every other case shows the share icon.
			titleBanner.setOperationText("购买");
			statusButton.setText("撤销需求");
			statusButton.setTextColor(getResources().getColor(R.color.white));
			statusButton.setBackgroundResource(R.drawable.btn_common_grey);
			statusButton.setOnClickListener(new JoinReceCancelClickListener(this));
			cancelButton.setBackgroundResource(R.drawable.huangse);
			break;
		case 3: // 完成========================================
			titleBanner.setTitle("已完成");
			statusButton.setText("已完成");
			statusButton.setTextColor(getResources().getColor(
					R.color.huibai));
			statusButton.setBackgroundResource(R.drawable.huibai);
			titleBanner.showRightIcon(R.drawable.share);
			break;
		case 2: // 需求进行中,待完成的需求 =========================
			statusButton.setText("营销中");
			titleBanner.setTitle("营销中");
			statusButton.setBackgroundResource(R.drawable.btn_dark_blue);
			titleBanner.showRightIcon(R.drawable.share);
			break;
		case 4: // 已撤销========================================
			// Statuses 4 and 5 hide guoqiLayout. The same two statuses skip the list request in
			// initListeners.
			guoqiLayout.setVisibility(View.GONE);
			statusButton.setTextColor(getResources().getColor(R.color.white));
			titleBanner.setTitle("已撤销");
			statusButton.setText("已撤销");
			statusButton.setBackgroundResource(R.drawable.btn_common_grey);
			titleBanner.showRightIcon(R.drawable.share);
			break;
		case 5: // 已过期===============================
			guoqiLayout.setVisibility(View.GONE);
			titleBanner.setTitle("已过期");
			statusButton.setText("已过期");
			statusButton.setTextColor(getResources()
					.getColor(R.color.hongse));
			statusButton.setBackgroundResource(R.drawable.hongse);
			titleBanner.showRightIcon(R.drawable.share);
			break;
		// Unlike the other cases except 2, this one does not set the button text color, so the
		// color comes from the layout.
		case -1: // 审核未通过=====================================
			titleBanner.setTitle("审核未通过");
			statusButton.setText("审核未通过");
			statusButton.setBackgroundResource(R.drawable.btn_common_grey);
			titleBanner.showRightIcon(R.drawable.share);
			break;
		default:
			break;
		}
	}

	// 实例化列表的头部布局控件对象
	private void initHeadView() {
		// The header is inflated without a parent, so its root gets layout params from the list
		// when added. Every lookup below searches headView rather than the activity content.
		headView = LayoutInflater.from(this).inflate(
				com.pellemex.linzhilin.R.layout.layout_joinrece_head, null);
		iconImage = (ImageView) headView.findViewById(R.id.iv_icon);
		platomNameText = (TextView) headView.findViewById(R.id.tv_platom_name);
		markingTimeText = (TextView) headView
				.findViewById(R.id.tv_real_marking_time);
		markingMoneyText = (TextView) headView
				.findViewById(R.id.tv_real_marking_money);
		infoLayout = (LinearLayout) headView.findViewById(R.id.ll_layout);
		labelLayout = (LinearLayout) headView.findViewById(R.id.ll_layout_lable);
		personCompanyText = (TextView) headView
				.findViewById(R.id.tv_person_company);
		detailNameText = (TextView) headView
				.findViewById(R.id.tv_detail_marking_name);
		detailPlatomText = (TextView) headView
				.findViewById(R.id.tv_detail_marking_platom);
		detailSexText = (TextView) headView.findViewById(R.id.tv_marking_detail_sex);
		detailAreaText = (TextView) headView.findViewById(R.id.tv_marking_detail_area);
		detailFansText = (TextView) headView.findViewById(R.id.tv_detail_marking_fans);
		fansLabel = (TextView) headView.findViewById(R.id.tv_hhehe);
		detailSelfMediasText = (TextView) headView
				.findViewById(R.id.tv_detail_marking_selfmedias);
		detailOtherNeedText = (TextView) headView
				.findViewById(R.id.tv_detail_marking_otherneed);
		// The buttons, count and share controls also belong to the header, so they are rebound
		// here even though initView styles them afterwards.
		cancelButton = (Button) headView.findViewById(R.id.btn_cancle);
		statusButton = (Button) headView.findViewById(R.id.tv_statu);
		countText = (TextView) headView.findViewById(R.id.tv_count);
		fansRow = (LinearLayout) headView.findViewById(R.id.ll_abcde);
		everyText = (TextView) headView.findViewById(R.id.tv_evey);
		shareIcon = (ImageView) headView.findViewById(R.id.img_share_icon);
		shareText = (TextView) headView.findViewById(R.id.tv_share);
		shareLayout = (RelativeLayout) headView.findViewById(R.id.rl_share);
		showMoreText = (TextView) headView.findViewById(R.id.iv_showmore);
		productDoText = (TextView) headView.findViewById(R.id.tv_prouduct_dowhat);
		guoqiLayout = (RelativeLayout) headView.findViewById(R.id.rl_for_guoqi);
	}

	// 撤销需求
	final void removeSpread(String id) {
		// Sends the user token and the spread id. The outcome is handled by
		// JoinReceCancelCallback.
		dialog.showLoading();
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		params.addBodyParameter("id", id);
		httpUtils.send(HttpMethod.POST,
				"https://www.media-app.example/spread/removeSpreadById",
				params, new JoinReceCancelCallback(this));
	}

	// 实例化需求管理的提示图片
	final void initReminderPopup() {
		// Sizes follow the screen width. On a 1080 px wide screen the arrow image becomes 540 px
		// wide and 540*234/355 = 355 px tall (integer division), and the reminder panel becomes
		// 810 px wide.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		View menuView = LayoutInflater.from(this).inflate(
				R.layout.layout_pop_reminder_buy, null);
		ImageView arrowView = (ImageView) menuView
				.findViewById(R.id.pop_buy_img_arrow);
		View rView = menuView.findViewById(R.id.pop_buy_view_remind);
		TextView contentView = (TextView) menuView
				.findViewById(R.id.pop_buy_text_content);
		ImageView remindView = (ImageView) menuView
				.findViewById(R.id.pop_buy_img_close);
		Button button = (Button) menuView
				.findViewById(R.id.pop_buy_btn_ensure);

		LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) arrowView
				.getLayoutParams();
		lParams.width = metrics.widthPixels / 2;
		lParams.height = metrics.widthPixels / 2 * 234 / 355;
		arrowView.setLayoutParams(lParams);

		LinearLayout.LayoutParams lParams_remind = (LinearLayout.LayoutParams) rView
				.getLayoutParams();
		lParams_remind.width = metrics.widthPixels * 3 / 4;
		rView.setLayoutParams(lParams_remind);
		contentView.setText("这里！这里！在右上角就能\"购买\"哦！");
		remindView.setOnClickListener(new JoinReceTipDismissListener(this));
		button.setOnClickListener(new JoinReceTipCloseListener(this));
		// The window covers the whole screen. This method only builds it; showing it is left to
		// the caller.
		popupWindow = new PopupWindow(menuView, metrics.widthPixels,
				metrics.heightPixels);
		// An empty ColorDrawable background is what lets the popup react to outside touches on
		// older Android releases, together with setOutsideTouchable.
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);

	}

	// 加载需求的详情内容
	public void loadSpreadDetail(String id) {
		// Unlike the other requests, this one sends only the id and no token. The callback also
		// receives the id.
		RequestParams params = new RequestParams();
		params.addBodyParameter("id", id);
		dialog.showLoading();
		httpUtils.send(HttpMethod.POST,
				"https://www.media-app.example/spread/findSpreadById",
				params, new JoinReceAdLoadCallback(this , id));
	}

	// 获取需求的水军列表
	public void loadReceMedia(String adId, int loadType) {// loadType－加载类
																// 1－刷新 2－更多
		LogUtils2.debug(logTag, "getReceMeida");
		// 得到参数
		RequestParams params = new RequestParams();
		// The spread id is sent as ad_id, the key the list endpoint takes.
		params.addBodyParameter("ad_id", adId);
		// 根据刷新则该初始页仍是1
		if (loadType == 1) {// 刷新或第一次加载
			dialog.showLoading();
			pageNumber = 1;
		} else { // 加载更多
			pageNumber++;
		}
		params.addBodyParameter("pageNumber", pageNumber + "");
		params.addBodyParameter("pageSize", pageSize + "");
		httpUtils.send(HttpMethod.POST,
				"https://www.media-app.example/order/findMediaFromSpread",
				params, new JoinReceListCallback(this , loadType));
	}

	// 提交接单申请
	public void joinPreselected(String id, String adId, int position) {
		RequestParams params = new RequestParams();
		dialog.showLoading();
		params.addBodyParameter("id", id);
		params.addBodyParameter("ad_id", adId);
		// A null token is concatenated into the text "null" instead of leaving the parameter out.
		params.addBodyParameter("token", MainApplication.getInstance()
				.getToken() + "");
		// position is passed to the callback together with this activity, so the response can be
		// tied to the list row that started it.
		httpUtils.send(HttpMethod.POST,
				"https://www.media-app.example/order/joinPreselected",
				params, new JoinReceBuyCallback(this , position));
	}

	@Override
	public void initData() {
		// Depends on initView having created adapter and bound the header views, including
		// shareLayout and showMoreText.
		shareLayout.setOnClickListener(new JoinReceShareClickListener(this));

		showMoreText.setOnClickListener(new JoinReceShareDetailClickListener(this));
		listView.setRefreshListener(new JoinReceRefreshListener(this));
		adapter.setListener(new JoinReceItemActionListener(this));
		adapter.setOnLoadMoreListener(new JoinReceLoadMoreListener(this));
		titleBanner.setOnBannerClickListener(new JoinReceOrderListener(this));
	}

	@Override
	public void click(View v) {
		switch (v.getId()) {
		// Returns RESULT_OK with an empty Intent, so the caller gets no extras.
		case R.id.btn_sure:
			ToastUtil.showToast(getApplicationContext(), "提交预选");
			setResult(RESULT_OK, new Intent());
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void initListeners() {
		// Both requests are asynchronous, so the detail and list responses can arrive in either
		// order.
		loadSpreadDetail(spreadId);
		// 已撤销和已过期的需求不加载列表
		if (spreadStatus != 4
				&& spreadStatus != 5)
			loadReceMedia(spreadId, 1);

	}

	@SuppressWarnings("unused")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Reloads the details. The list call uses loadType 2, so it fetches the page after the
		// current one instead of restarting at page 1.
		case 1:
			loadSpreadDetail(spreadId);
			loadReceMedia(spreadId, 2);
			break;
		case updateRequestCode:
			// The list is refreshed only when a result Intent exists and carries update=true.
			if (data != null) {
				boolean isUpdate = data.getBooleanExtra("update", false);
				if (isUpdate) {
					loadReceMedia(spreadId, 1);
				}
			}
			break;
		default:
			break;
		}
	}

}
