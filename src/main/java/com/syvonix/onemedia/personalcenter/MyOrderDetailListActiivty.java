/*
 * Lists the orders behind one ad, with pull-to-refresh paging ten rows at a time. orderStatus from
 * the launching Intent picks the source: "1" loads the paying media for the spread, and any other
 * value loads orders by ad id with that status. Both loaders share pageNumber and take an action
 * type: 0 is the first load with the loading dialog, 1 is a pull-down from page 1, and 2 is a
 * pull-up to the next page. The action type is passed on to each response callback.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.beans.OrderDetailBean;
import com.syvonix.onemedia.personalcenter.adapter.OrderDetailAdapter;
import com.syvonix.onemedia.pulltorefresh.library.OnRefreshListener2;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshBase;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshListView;
import com.syvonix.onemedia.utils.RoundedCornersTransformation;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单详情页面
 * 
 */
public class MyOrderDetailListActiivty extends BaseActivity implements
		OnRefreshListener2<ListView> {

	String orderStatus; // 订单状态
	String userType; // 用户类型
	boolean hasMore;
	/**
	 * Shared by both loaders: action types 0 and 1 reset it to 1, and type 2 raises it.
	 */
	int pageNumber = 1;
	int pageSize = 10;
	private String adId; // 广告Id
	private boolean isSure;
	List<OrderDetailBean> orderList;
	OrderDetailAdapter orderAdapter;
	/**
	 * OrderListHandler receives this activity; a pull-up with hasMore false sends it message 288.
	 */
	Handler handler = new OrderListHandler(this);
	private RoundedCornersTransformation roundedCorners;

	@ViewInject(R.id.lv_myorder_detail)
	PullToRefreshListView listView;

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 下拉刷新
		if (orderStatus.equals("1")) {
			loadSpreadPayMedia(1);
		} else {
			loadOrders(1);
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {// 加载更多
		if (hasMore) {
			if (orderStatus.equals("1")) {
				loadSpreadPayMedia(2);
			} else {
				loadOrders(2);
			}
		} else {
			ToastUtil.showToast(getApplicationContext(), "没有更多数据");
			// No request is made, so this message is all the list gets in place of a response.
			handler.sendEmptyMessage(288);
		}
	}

	@Override
	public void initView() {
		adId = getIntent().getStringExtra("adId");
		roundedCorners = new RoundedCornersTransformation(
				MyOrderDetailListActiivty.this);
		orderStatus = getIntent().getStringExtra("order_status");
		isSure = getIntent().getBooleanExtra("isSure", false);
		userType = getIntent().getStringExtra("userType");
		orderList = new ArrayList<OrderDetailBean>();
		orderAdapter = new OrderDetailAdapter(MyOrderDetailListActiivty.this,
				orderList, orderStatus);
		// This activity is registered as the refresh listener before the adapter is attached.
		setupPullToRefresh(listView, this);
		listView.setAdapter(orderAdapter);
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_myorderdetail_layout;
	}

	@Override
	public void initData() {
		orderAdapter.setListener(new OrderItemClickListener(this));
	}

	@Override
	public void click(View v) {

	}

	@Override
	public void initListeners() {
		// The first load runs here with action type 0, so page 1 is requested behind the loading
		// dialog.
		if (orderStatus.equals("1")) {
			loadSpreadPayMedia(0);
		} else {
			loadOrders(0);
		}
	}

	/**
	 * 获取广告的订单列表
	 * 
	 * @param actionType
	 *            0第一次进入页面初始化调用 1下拉刷新 2加载更多
	 */
	private void loadOrders(int actionType) {
		// The token check returns before pageNumber changes, so a refused call leaves the paging
		// state as it was.
		if (TextUtils.isEmpty(MainApplication.getInstance().getToken())){
			ToastUtil.showToast(getApplicationContext(), "请重新登陆");
			return;
		}
		switch (actionType) {
		case 0:
			pageNumber = 1;
			dialog.showLoading();
			break;
		case 1:
			pageNumber = 1;
			break;
		case 2:
			// Raised before the request is built: after the first page, each pull-up asks for page
			// 2, then 3.
			pageNumber++;
			break;
		}

		RequestParams p = new RequestParams();
		// This request sends adId and order_status but no token, unlike loadSpreadPayMedia.
		p.addBodyParameter("ad_id", adId);
		p.addBodyParameter("pageNumber", pageNumber + "");
		p.addBodyParameter("pageSize", pageSize + "");
		p.addBodyParameter("order_status", orderStatus);

		httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.media-app.example/order/findOrderByAd_id", p,
				new OrderDetailCallback(this, actionType));
	}

	/**
	 * 获取接单媒介的付款列表
	 */
	public void loadSpreadPayMedia(int requestType) {

		RequestParams p = new RequestParams();
		if (TextUtils.isEmpty(MainApplication.getInstance().getToken())){
			ToastUtil.showToast(getApplicationContext(), "请重新登陆");
			return;
		}
		switch (requestType) {
		case 0:
			pageNumber = 1;
			dialog.showLoading();
			break;
		case 1:
			pageNumber = 1;
			break;
		case 2:
			pageNumber++;
			break;
		}

		// The same adId value is sent here under the name spreadId.
		p.addBodyParameter("spreadId", adId);
		p.addBodyParameter("pageNumber", pageNumber + "");
		p.addBodyParameter("pageSize", pageSize + "");
		p.addBodyParameter("token", MainApplication.getInstance().getToken());

		httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.media-app.example/order/findSpreadPayMedia", p,
				new OrderListLoadCallback(this, requestType));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 reloads from page 1 with the dialog, whatever the result code.
		if (requestCode==1){
			if (orderStatus.equals("1")) {
				loadSpreadPayMedia(0);
			} else {
				loadOrders(0);
			}
		}
	}
}
