/*
 * Lists the appeals tied to one media id taken from the launch intent, with the intent's "name" as
 * the banner title, loading 30 items per page. initData requests page 1, and ShenSuDetailCallBack
 * then appends each page to dataList and posts to ShenSuDetailHandler. That handler creates the
 * ShenSuDetailAdapter when pageNumber is 1 or none exists yet, and otherwise just notifies it.
 * Pull-down resets to page 1 and clears the lists, while pull-up increments pageNumber and asks
 * for the next page with no end-of-data check.
 */
package com.syvonix.onemedia.personalcenter.appeals;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.beans.MyShenSuBean;
import com.syvonix.onemedia.common.view.TopBannerView;
import com.syvonix.onemedia.pulltorefresh.library.OnRefreshListener2;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshBase;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshListView;
import com.syvonix.onemedia.utils.LogUtils2;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

public class ShenSuDetailActivity extends BaseActivity implements OnRefreshListener2<ListView>{

	@ViewInject(R.id.banner_individual_wechat_top)
	private TopBannerView topBanner;
	
	@ViewInject(R.id.lv_shensu_detail)
	PullToRefreshListView listView;

	/**
	 * Stays null until the first successful response, when ShenSuDetailHandler creates it, so code
	 * touching it must allow for null.
	 */
	ShenSuDetailAdapter adapter = null;
	List<MyShenSuBean> dataList = new ArrayList<MyShenSuBean>();
	
	/**
	 * The page last requested; ShenSuDetailHandler reads it to decide whether to rebuild the
	 * adapter or only notify it.
	 */
	int pageNumber = 1;
	private int pageSize = 30;
	
	List<MyShenSuBean> pageData = new ArrayList<MyShenSuBean>();
	
	Handler handler = new ShenSuDetailHandler(this);
	
	private String mediaId;
	
	@Override
	public int getLayoutId() {
		return R.layout.layout_shensudetaio_activiyt;
	}

	@Override
	public void initView() {
		setupPullToRefresh(listView, this);
		mediaId = getIntent().getStringExtra("id");
		topBanner.setTitle(getIntent().getStringExtra("name"));
	}

	@Override
	public void initListeners() {
		
	}

	@Override
	public void initData() {
		loadSpreadByMedia(pageNumber, pageSize, mediaId);
	}

	/**
	 * 广告主申诉详情
	 * @param pageNumber
	 * @param pageSize
	 * @param mediaId
	 */
	private void loadSpreadByMedia(int pageNumber, int pageSize, String mediaId) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", MainApplication.getInstance()
				.getToken());
		// Concatenating with "" sends the text "null" when the intent carried no "id" extra.
		params.addBodyParameter("media_id", mediaId + "");
		params.addBodyParameter("pageNumber", pageNumber +"");
		params.addBodyParameter("pageSize", pageSize + "");
		
		dialog.showLoading();
		LogUtils2.debug(mediaId + ";" + MainApplication.getInstance()
				.getToken());
		httpUtils.send(HttpMethod.POST,
				"https://www.appeals.example/appeal/getAppealSpreadByMedia", params,
				new ShenSuDetailCallBack(this));
	}
	
	@Override
	public void click(View arg0) {
		
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> arg0) {
		// pageNumber is reset before the request so the handler rebuilds the adapter for the fresh
		// first page. The null check is there because no response may have arrived yet to create
		// the adapter.
		pageNumber = 1;
		dataList.clear();
		pageData.clear();
		loadSpreadByMedia(pageNumber, pageSize, mediaId);
		if(adapter != null){
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> arg0) {
		// Each pull-up asks for the next page; an empty response still posts 290, which only
		// re-notifies the adapter and ends the refresh.
		pageNumber ++;
		loadSpreadByMedia(pageNumber, pageSize, mediaId);
	}

}
