/*
 * Shows one status tab of the orders the user received, as a pull-to-refresh list of MyRecAdBean.
 * initView maps the tab title to a status code, creates AdOrderAdapter and loads page 1 straight
 * away; initData only wires pull-to-refresh. loadData posts the query with AdListCallback, and
 * ReceivedHandler reacts to messages 288 and 290. Pull-down clears receivedList and reloads page
 * 1; pull-up requests the next page while hasMore is set. A result with request code 2 reloads
 * from the start.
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
import com.syvonix.onemedia.beans.MyRecAdBean;
import com.syvonix.onemedia.pulltorefresh.library.OnRefreshListener2;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshBase;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshListView;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的接单界面
 */
public class MyReceivedFragment extends BaseFragment implements OnRefreshListener2<ListView> {
	@ViewInject(R.id.lv_adver)
	PullToRefreshListView listView;
	AdOrderAdapter adapter;
	
	private int orderStatus = 0;
	/**
	 * Sent as media_type; initView overwrites it with the source argument.
	 */
	int mediaType = 4;
	private int pageNumber = 1;
	private int pageSize = 30;
	boolean hasMore;
	/**
	 * Rows shown by AdOrderAdapter; pull-down and a returning result empty it before reloading.
	 */
	List<MyRecAdBean> receivedList = new ArrayList<MyRecAdBean>();
	List<MyRecAdBean> cachedList = new ArrayList<MyRecAdBean>();
	
	Handler handler = new ReceivedHandler(this);

	/**
	 * 加载接单列表，refreshType 为 1 时请求第一页，否则请求 currentPage 的下一页
	 */
	private void loadData(int refreshType, int status, int mediaType, int currentPage, int pageSize2) {
		// The page comes from currentPage rather than from a flag switch: refreshType 1 gives page
		// 1, and any other value gives currentPage + 1, so with pageNumber 2 a pull-up requests
		// page 3. pageNumber is stored before the reply arrives.
		int pageNum = 1;
		// Every load opens the loading dialog, including pull-to-refresh.
		dialog.showLoading();
		RequestParams params = new RequestParams();

		if (refreshType != 1)
			pageNum = currentPage + 1;
		pageNumber = pageNum;
		// The value 10 marks the 全部 tab and leaves out the order_status filter.
		if (status != 10) {
			params.addBodyParameter("order_status", String.valueOf(status));
			LogUtils2.debug("initNet-status->" + status);
		}
		params.addBodyParameter("media_type", String.valueOf(mediaType));
		params.addBodyParameter("pageNumber", String.valueOf(pageNum));
		params.addBodyParameter("pageSize", String.valueOf(pageSize2));
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		// pageSize2 is also handed to AdListCallback, together with the fragment.
		httpUtils.send(HttpMethod.POST, "https://www.adserver.example/order/findSpreadForMyMeida2", 
				params, new AdListCallback(this, pageSize2));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_myreceived_adver_fragment;
	}

	/**
	 * 刷新方法
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Clearing and redrawing first empties the list on screen while page 1 is fetched.
		receivedList.clear();
		adapter.notifyDataSetChanged();
		loadData(1, orderStatus, mediaType, pageNumber, pageSize);
	}
	
	/**
	 * 删除操作
	 */
	public void deleteOrder(String id) {

		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("id", id);
		requestParams.addBodyParameter("token",
				(MainApplication.getInstance().getToken()));
		dialog.showLoading();
		httpUtils.send(HttpMethod.POST, "https://www.adserver.example/order/delOrder",
				requestParams, new DeleteOrderCallback(this));
	}

	@Override
	protected void initView() {
		// 设置状态 数据
		Bundle args = getArguments();
		String title = args.getString("arg");
		mediaType = args.getInt("source");
		// The codes here differ from MyPublishFragment's (营销中 is 3 and 已撤销 is 2). A title that
		// matches none keeps orderStatus at 0.
		if (title.equals("接单中")) {
			orderStatus = 1;
		}
		if (title.equals("营销中")) {
			orderStatus = 3;
		}
		if (title.equals("已过期")) {
			orderStatus = 5;
		}
		if (title.equals("已撤销")) {
			orderStatus = 2;
		}
		if (title.equals("已结束")) {
			orderStatus = 4;
		}
		if (title.equals("全部")) {
			orderStatus = 10;
		}
		adapter = new AdOrderAdapter(this);
		listView.setAdapter(adapter);
		// The first load starts here rather than in initData.
		loadData(1, orderStatus, mediaType, pageNumber, pageSize);
		LogUtils2.debug("TITLES-->" + orderStatus);
	}
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (hasMore) {
			loadData(2, orderStatus, mediaType, pageNumber, pageSize);
		}else{
			ToastUtil.showToast(getActivity(), "没有更多数据");
			handler.sendEmptyMessage(288);
		}
	}
	
	@Override
	public void initData() {
		setupPullToRefresh(listView,this);
	}

	@Override
	protected void initListeners() {
		listView.getRefreshableView()
				.setOnItemLongClickListener(new AdItemLongClickListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 2 with non-null data reloads; it empties receivedList and fetches page
		// 1.
		if (data != null) {
			switch (requestCode) {
			case 2:
				// 下拉刷新
				receivedList.clear();
				loadData(1, orderStatus, mediaType, pageNumber,pageSize);
				break;
			}
		}
	}
}
