/*
 * Lists the signed-in user's notices in pages with pull-to-refresh: the first page loads in
 * initView, pulling up requests the next one, and pulling down starts again from page 1.
 */
package com.syvonix.onemedia.homepage;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adapter.NotificationAdapter;
import com.syvonix.onemedia.beans.NoticationBean;
import com.syvonix.onemedia.pulltorefresh.library.OnRefreshListener2;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshBase;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshListView;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

public class NoticationActivity extends BaseActivity implements OnRefreshListener2<ListView> {
	@ViewInject(R.id.lv)
	PullToRefreshListView	listView;
	/**
	 * Page number of the latest request; it starts at 1 and grows by one per pull-up.
	 */
	int						page	= 1;
	/**
	 * Page size sent with every request, 30 rows.
	 */
	private int				pagesize= 30;
	List<NoticationBean>	notices	= new ArrayList<NoticationBean>();
	List<NoticationBean>	noticesBuffer = new ArrayList<NoticationBean>();
	NotificationAdapter		adapter;

	Handler					handler	= new NoticeHandler(this);

	private void loadNotices(int pagenumber, int pagesize) {
		dialog.showLoading();
		RequestParams params = new RequestParams();
		// The session token identifies whose notices are fetched.
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		params.addBodyParameter("pageNumber", String.valueOf(pagenumber));
		params.addBodyParameter("pageSize", String.valueOf(pagesize));
		this.httpUtils.send(HttpMethod.POST, "https://www.appserver.example/notice/findNoticeByUserId", params,
				new NoticeListCallback(this));
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_notifi_activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		this.page = 1;
		// Both lists are emptied, and the adapter told, before page 1 is requested, so stale
		// notices disappear straight away.
		this.notices.clear();
		this.noticesBuffer.clear();
		loadNotices(this.page, this.pagesize);
		if (this.adapter != null)
			this.adapter.notifyDataSetChanged();
	}


	@Override
	public void initView() {
		setupPullToRefresh(this.listView, this);
		// Unlike HotListActivity, the first load happens here rather than in initData.
		loadNotices(this.page, this.pagesize);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// For example, the second pull-up asks for page 3 with 30 rows.
		this.page++;
		loadNotices(this.page, this.pagesize);
	}

	@Override
	public void initData() {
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
