/*
 * Shows a pull-to-refresh list of media for one spread, loaded page by page from the appeal
 * service. The spread id and a type come from the opening intent. loadMedia posts one page
 * request, and RecMediaCallBack handles the reply. hasMore decides whether a pull-up loads another
 * page.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.beans.RecMediaBean;
import com.syvonix.onemedia.pulltorefresh.library.OnRefreshListener2;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshBase;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshListView;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

public class ShensuAdvDetailsActivity extends BaseActivity implements OnRefreshListener2<ListView> {
	
	@ViewInject(R.id.mylist)
	PullToRefreshListView listView;

	RecMediaAdapter adapter;
	boolean hasMore;
	List<RecMediaBean> mediaList = new ArrayList<RecMediaBean>();
	private List<RecMediaBean> selectedList = new ArrayList<RecMediaBean>();

	private int pageNumber = 1;
	private int pageSize = 30;
	private String spreadId = "";
	String type = "";
	
	/**
	 * A handler bound to this activity; ShensuAdvHandler handles its messages, including the 288
	 * sent when a pull-up finds no more data.
	 */
	Handler handler = new ShensuAdvHandler(this);

	@Override
	public int getLayoutId() {
		return R.layout.shensu_details_activity;
	}
	
	public void loadMedia(int type2, String sppid, int page, int size) {
		
		// Mode 1 always asks for page 1, and any other mode asks for the page after the given one,
		// so with pageNumber 3 a pull-up asks for page 4. The chosen page is stored in pageNumber
		// before the request is sent.
		int startPage = 0;
		if (type2 == 1) {
			startPage = 1;
		} else {
			startPage = page + 1;
		}
		pageNumber = startPage;

		RequestParams params = new RequestParams();

		params.addBodyParameter("spread_id", sppid);
		// The type parameter is the type field taken from the sta extra, not type2, which only
		// selects the page.
		params.addBodyParameter("type", type);
		params.addBodyParameter("pageNumber", new StringBuilder().append(startPage).toString());
		params.addBodyParameter("pageSize", new StringBuilder().append(size).toString());

		params.addBodyParameter("token",
				MainApplication.getInstance().getToken());

		dialog.showLoading();
		Log.i("position", String.valueOf(sppid));
		httpUtils.send(HttpMethod.POST, "https://www.server.example/appeal/getAppealMediaBySpread2",
				params,
				new RecMediaCallBack(this, size));
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadMedia(1, spreadId, pageNumber, pageSize);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// hasMore is not set in this class. When it is false, no request is sent and the handler
		// receives message 288 instead.
		if (hasMore) {
			loadMedia(2, spreadId, pageNumber, pageSize);
		} else {
			ToastUtil.showToast(this, "没有更多数据");
			handler.sendEmptyMessage(288);
		}
	}

	@Override
	public void initView() {
		Intent intent = getIntent();
		spreadId = intent.getStringExtra("id");
		type = intent.getStringExtra("sta");

		adapter = new RecMediaAdapter(this);
		listView.setAdapter(adapter);
		
		loadMedia(1, spreadId, pageNumber, pageSize);
	}

	@Override
	public void initData() {

	}

	@Override
	public void click(View paramView) {

	}

	@Override
	public void initListeners() {
		setupPullToRefresh(listView,this);
	}

}
