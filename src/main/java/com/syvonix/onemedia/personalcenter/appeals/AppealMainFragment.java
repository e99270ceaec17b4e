/*
 * Shows one status tab of the second kind of appeal list, using the same layout and paging scheme
 * as AppealAdverFragment but a different endpoint and a ShenSuAdvAdapter in mode 2. initView maps
 * the tab title in "arg" to a status code, binds the adapter over dataList and then requests page
 * 1. AppealMainCallBack writes pageData, dataList, hasMore and page back into this fragment and
 * posts to AppealMainHandler. Pull-down clears the rows and reloads page 1, while pull-up loads
 * the next page only while hasMore is set.
 */
package com.syvonix.onemedia.personalcenter.appeals;

import android.os.Handler;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseFragment;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adapter.ShenSuAdvAdapter;
import com.syvonix.onemedia.beans.MyShenSuBean;
import com.syvonix.onemedia.pulltorefresh.library.OnRefreshListener2;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshBase;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshListView;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

public class AppealMainFragment extends BaseFragment implements OnRefreshListener2<ListView>{

	@ViewInject(R.id.listview_appeal_listview)
	PullToRefreshListView listView;
	ShenSuAdvAdapter adapter = null;
	List<MyShenSuBean> dataList = new ArrayList<MyShenSuBean>();
	private String type;
	private int statusType;
	
	/**
	 * The page last requested; requestMedia sets it before sending and AppealMainCallBack lowers
	 * it again on failure.
	 */
	int page = 1;
	private int pageSize = 30;
	boolean hasMore;	// 是否有更多数据
	
	List<MyShenSuBean> pageData = new ArrayList<MyShenSuBean>();
	Handler handler = new AppealMainHandler(this);
	
	@Override
	protected int getLayoutId() {
		return R.layout.layout_appealadver_fragment;
	}

	@Override
	protected void initView() {
		type = getArguments().getString("arg");
		setupPullToRefresh(listView, this);
		// "arg" must be present, because equals is called on it; any title besides the first two
		// maps to status 2.
		if(type.equals("全部")){
			statusType = 0;
		}else if(type.equals("待处理")){
			statusType = 1;
		}else{
			statusType = 2;
		}
		
		// The adapter is bound before the request is sent, so the list is already attached when
		// the first response is appended to dataList.
		adapter = new ShenSuAdvAdapter(getActivity(), dataList, 2);
		listView.setAdapter(adapter);
		requestMedia(1, statusType, page, pageSize);
	}

	@Override
	protected void initListeners() {
	}

	@Override
	public void initData() {
		
	}
	
	/**
	 * 请求申诉
	 * @param dir
	 * @param status
	 * @param page
	 * @param pageSize
	 */
	private void requestMedia(int dir, int status, int page, int pageSize) {
		int pageNumber;
		// A dir of 1 always resets to page 1, and any other value requests page + 1, so page 2
		// becomes 3.
		if (dir == 1) {
			pageNumber = 1;
		} else {
			pageNumber = page + 1;
		}
		this.page = pageNumber;
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		params.addBodyParameter("type", status +"");  // 0 所有申诉, 1待处理, 2已处理
		params.addBodyParameter("pageNumber", pageNumber + "");
		params.addBodyParameter("pageSize", pageSize +"");
		dialog.showLoading();
		httpUtils.send(HttpMethod.POST, "https://www.appeals.example/appeal/getAppealMediaOfDeal", params, new AppealMainCallBack(this, pageSize));
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> arg0) {
		// Clearing and notifying before the request removes the old rows at once, so the fresh
		// page 1 is not added after them.
		dataList.clear();
		adapter.notifyDataSetChanged();
		requestMedia(1, statusType, page, pageSize);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> arg0) {
		// When the last response was short, no request is made, and 288 is posted only to close
		// the pull-up animation.
		if(hasMore){
			requestMedia(2, statusType, page, pageSize);
		}else{
			ToastUtil.showToast(getActivity(), "没有更多数据");
			handler.sendEmptyMessage(288);
		}
	}
}
