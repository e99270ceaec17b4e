/*
 * Lists the promotions of one media, named by the "mediaid" extra, with pull down to reload and
 * pull up to load the next page. loadSpreads moves pageNumber and posts the request.
 * IndividualSpreadCallback then fills advList, reports to the handler, and rolls pageNumber back
 * when a next-page load fails. advList is also the data that AdverListAdapter reads.
 */
package com.syvonix.onemedia.selfmedia;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.beans.AdverBean;
import com.syvonix.onemedia.common.view.TopBannerView;
import com.syvonix.onemedia.pulltorefresh.library.OnRefreshListener2;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshBase;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshListView;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体主页：该媒体的推广列表（extra "mediaid"），下拉刷新、上拉加载
 */
public class InvidividualActiviy extends BaseActivity implements OnRefreshListener2<ListView> {

	@ViewInject(R.id.individual_banner)
	private TopBannerView topBanner;
	@ViewInject(R.id.individual_listview)
	PullToRefreshListView listView;

	String mediaId;
	/**
	 * The page last requested, starting at 1; loadSpreads changes it before each request.
	 */
	int pageNumber = 1;
	int pageSize = 10;
	/**
	 * Shared with AdverListAdapter, which reads it, and with IndividualSpreadCallback, which
	 * clears it and appends to it.
	 */
	List<AdverBean> advList = new ArrayList<AdverBean>();
	AdverListAdapter adapter;

	/**
	 * Receives message 290 or 288 from IndividualSpreadCallback.
	 */
	Handler handler = new IndividualHandler(this);

	/**
	 * 加载推广列表，loadType 1 重新加载第一页，2 加载下一页
	 */
	final void loadSpreads(int loadType) {
		// E.g. after pages 1 and 2, a pull up asks for page 3; a pull down resets to page 1, and
		// its callback replaces the list.
		if (loadType == 1) {
			pageNumber = 1;
		} else {
			pageNumber += 1;
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("media_id", mediaId);
		params.addBodyParameter("pageNumber", String.valueOf(pageNumber));
		params.addBodyParameter("pageSize", String.valueOf(pageSize));
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		httpUtils.send(HttpMethod.POST, "https://www.media-app.example/spread/findSpread2", params,
				new IndividualSpreadCallback(this, loadType));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_individual;
	}

	@Override
	public void initView() {
		topBanner.setTitle("主页");
		topBanner.findViewById(R.id.btn_banner_back).setVisibility(View.VISIBLE);
		mediaId = getIntent().getStringExtra("mediaid");
		setupPullToRefresh(listView, this);
		// Only this first load shows the loading dialog; loads started by pulls do not.
		dialog.showLoading();
		loadSpreads(1);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadSpreads(1);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadSpreads(2);
	}

	@Override
	public void initData() {
	}

	@Override
	public void click(View v) {
	}

	@Override
	public void initListeners() {
	}
}
