/*
 * Lists hot media in pages of 30 with pull-to-refresh: pulling down reloads from page 1, pulling
 * up asks for the next page, and HotListCallback receives each reply.
 */
package com.syvonix.onemedia.homepage;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.beans.HotMedia;
import com.syvonix.onemedia.pulltorefresh.library.OnRefreshListener2;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshBase;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshListView;
import com.syvonix.onemedia.utils.RoundedCornersTransformation;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门媒体
 */
public class HotListActivity extends BaseActivity implements OnRefreshListener2<ListView> {
	@ViewInject(R.id.lv_adver)
	PullToRefreshListView	listView;
	/**
	 * The 1-based page of the last request. After two pull-ups it is 3, which asks for the third
	 * block of 30.
	 */
	int						page			= 1;
	List<HotMedia>			hotMediaList	= new ArrayList<HotMedia>();
	List<HotMedia>			hotMediaBuffer	= new ArrayList<HotMedia>();

	HotMediaAdapter			adapter;
	RoundedCornersTransformation				roundedCorners;
	Handler					handler			= new HotListHandler(this);

	/**
	 * Both numbers are sent as decimal strings, and the loading dialog is shown before each
	 * request.
	 */
	private void loadHotMedia(int pageNum, int pageSize) {
		dialog.showLoading();
		RequestParams params = new RequestParams();
		params.addBodyParameter("pageNumber", String.valueOf(pageNum));
		params.addBodyParameter("pageSize", String.valueOf(pageSize));
		this.httpUtils.send(HttpMethod.POST, "https://www.appserver.example/hotMedia/findHotMeida", params,
				new HotListCallback(this));
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_hot_act;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		this.page = 1;
		// The list is cleared before the request and the adapter is notified, so old rows vanish
		// at once rather than mixing with page 1.
		this.hotMediaList.clear();
		loadHotMedia(this.page, 30);
		if (this.adapter != null)
			this.adapter.notifyDataSetChanged();
	}


	@Override
	public void initView() {
		roundedCorners = new RoundedCornersTransformation(this);
		// Registers this activity as the refresh listener for both pull directions.
		setupPullToRefresh(this.listView, this);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		this.page++;
		loadHotMedia(this.page, 30);
	}

	@Override
	public void initData() {
		// The first load uses page 1, set by the field initialiser.
		loadHotMedia(this.page, 30);
	}

	@Override
	public void click(View v) {
		switch (v.getId()) {

		default:
			break;
		}
	}

	@Override
	public void initListeners() {
	}

}
