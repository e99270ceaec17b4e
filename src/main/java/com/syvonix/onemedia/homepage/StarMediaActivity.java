/*
 * Loads one page of star media, page 1 with 30 rows, when the view is set up;
 * StarMediaListCallback receives the reply.
 */
package com.syvonix.onemedia.homepage;

import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.adapter.StarMediaAdapter;
import com.syvonix.onemedia.beans.StartMedia;
import com.pellemex.linzhilin.R;

import java.util.List;

/**
 * 明星媒体
 */
public class StarMediaActivity extends BaseActivity {
	@ViewInject(R.id.lv_layout_startmedia_listview)
	ListView				listView;
	StarMediaAdapter		adapter	= null;
	List<StartMedia>		starMediaList	= null;

	@Override
	public int getLayoutId() {
		return R.layout.layout_startmedia_list;
	}

	/**
	 * Numbers are turned into strings by concatenation, and the loading dialog is shown before the
	 * request goes out.
	 */
	public void loadStarMedia(int pageNum, int pageSize) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("pageNumber", pageNum + "");
		params.addBodyParameter("pageSize", pageSize + "");
		dialog.showLoading();
		this.httpUtils.send(HttpMethod.POST, "https://www.appserver.example/starMedia/findStarMedia", params,
				new StarMediaListCallback(this));
	}

	@Override
	public void initView() {
		// Only the first page is requested; this screen has no pull-to-refresh to ask for more.
		loadStarMedia(1, 30);
	}

	@Override
	public void initData() {
	}

	/**
	 * No ids are handled; every click reaches the empty default branch.
	 */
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
