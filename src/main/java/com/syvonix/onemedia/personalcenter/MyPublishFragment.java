/*
 * Shows one status tab of the user's published ads as a pull-to-refresh list. initView turns the
 * tab title into an order_status code and builds the list and the adapter; initData then wires
 * pull-to-refresh and loads page 1. loadPage posts the query, and ListLoadCallBack fills
 * publishList and sends messages 290 (redraw) or 288 (stop refresh) to MyPublishHandler. A long
 * press deletes an item through ItemLongClickListener, DeleteConfirmListener and deleteSpread.
 * Returning from the detail screen reloads from page 1.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseFragment;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.beans.MyFaBuBean;
import com.syvonix.onemedia.pulltorefresh.library.OnRefreshListener2;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshBase;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshListView;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布Fragment
 */
public class MyPublishFragment extends BaseFragment implements
		OnRefreshListener2<ListView> {
	@ViewInject(R.id.lv_adver)
	PullToRefreshListView listView;
	MyPublishAdapter adapter;
	List<MyFaBuBean> publishList;

	/**
	 * Status code sent as order_status; the value 10 marks the 全部 tab and leaves the parameter
	 * out.
	 */
	private int orderStatus = 0;
	private int spreadPlatform = 1;
	/**
	 * Page numbers start at 1; ListLoadCallBack reads pageSize, sets hasMore and rolls pageNumber
	 * back when a load fails.
	 */
	int pageNumber = 1;
	int pageSize = 20;
	boolean hasMore;// 数据是否还有更多

	Handler handler = new MyPublishHandler(this);
	
	// 0: 首次加载 1: 下拉刷新 2: 上拉加载更多
	private void loadPage(int refreshFlag) {
		RequestParams params = new RequestParams();
		
		// Flag 0 shows the blocking loading dialog, while flag 1 relies on the pull indicator;
		// both restart at page 1. Flag 2 advances the page first, e.g. page 3 becomes 4, and
		// ListLoadCallBack steps it back if the load fails.
		switch (refreshFlag) {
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

		if (orderStatus != 10) {
			params.addBodyParameter("order_status", String.valueOf(orderStatus));
			LogUtils2.debug("initNet-status->" + orderStatus);
		}
		params.addBodyParameter("spread_platform",
				String.valueOf(spreadPlatform));
		params.addBodyParameter("pageNumber", String.valueOf(pageNumber));
		params.addBodyParameter("pageSize", String.valueOf(pageSize));
		params.addBodyParameter("token", MainApplication.getInstance().getToken());

		httpUtils.send(HttpMethod.POST, "https://www.adserver.example/spread/findSpreadByStatusOrPlatform", 
				params, new ListLoadCallBack(this, refreshFlag));
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.layout_mypublic_order_fragment;
	}

	/**
	 * 刷新方法
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadPage(1);
	}
	
	/**
	 * 删除发布单子
	 */
	public void deleteSpread(String id) {
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("id", id);
		requestParams.addBodyParameter("token",
				MainApplication.getInstance().getToken());
		// DeleteCallBack dismisses this dialog on both success and failure.
		dialog.showLoading();
		httpUtils.send(HttpMethod.POST, "https://www.adserver.example/spread/delSpread", requestParams,
				new DeleteCallBack(this));
	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void initView() {
		// 设置状态 数据
		Bundle args = getArguments();
		String title = args.getString("arg");
		// 设置投放平台id
		spreadPlatform = args.getInt("source");

		// The checks are independent ifs, each an exact string match. A title that matches none
		// leaves orderStatus at its previous value, which is 0 by default.
		if (title.equals("审核中")) {
			orderStatus = 0;
		}
		if (title.equals("接单中")) {
			orderStatus = 1;
		}
		if (title.equals("营销中")) {
			orderStatus = 2;
		}
		if (title.equals("已过期")) {
			orderStatus = 5;
		}
		if (title.equals("审核未通过")) {
			orderStatus = -1;
		}
		if (title.equals("已撤销")) {
			orderStatus = 4;
		}
		if (title.equals("已完成")) {
			orderStatus = 3;
		}
		if (title.equals("全部")) {
			orderStatus = 10;
		}
		LogUtils2.debug("TITLES-->" + orderStatus);

		// publishList and adapter must exist before the first loadPage, because the callback and
		// the handler both use them.
		publishList = new ArrayList<MyFaBuBean>();
		adapter = new MyPublishAdapter(this);
		// 为listview配置适配器
		listView.setAdapter(adapter);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// hasMore comes from the last page that loaded successfully. When it is false, message 288
		// still ends the pull-up indicator.
		if (hasMore) {
			loadPage(2);
		}else{
			ToastUtil.showToast(getActivity(), "无更多数据");
			handler.sendEmptyMessage(288);
		}
	}
	
	@Override
	public void initData() {
		setupPullToRefresh(listView,this);
		loadPage(0);
	}

	@Override
	protected void initListeners() {
		/**
		 * 长按监听 删除发布的项
		 */
		listView.getRefreshableView()
				.setOnItemLongClickListener(new ItemLongClickListener(this));

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// StatusClickListener uses request code 1, and any non-null result for it reloads from
		// page 1. Code 2 reloads only when the update extra is true.
		switch (requestCode) {
		case 1:
			if (data != null) {
				loadPage(0);
			}
			break;
		case 2:
			if (data != null) {
				boolean update = data.getBooleanExtra("update", false);
				if (update) {
					loadPage(0);
				}
			}
			break;
		}
	}

}
