/*
 * Lists feedback orders in a pull-to-refresh list, loaded in pages of 30. initView attaches the
 * pull listeners and requests page 1. A pull-down starts over from page 1, and a pull-up asks for
 * the next page. UnFeedbackListCallback handles each reply.
 */
package com.syvonix.onemedia.personalcenter;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adapter.MyAppealAdapter;
import com.syvonix.onemedia.beans.MyAppealBean;
import com.syvonix.onemedia.pulltorefresh.library.OnRefreshListener2;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshBase;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshListView;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

public class UnFeedbackActivity extends BaseActivity implements OnRefreshListener2<ListView>{
	@ViewInject(R.id.my_appeal_listview)
	PullToRefreshListView listView;
	
	List<MyAppealBean> feedbackList = new ArrayList<MyAppealBean>();
	MyAppealAdapter adapter = null;

	int pageNumber = 1;
	private int pageSize = 30;
	List<MyAppealBean> pageDataList = new ArrayList<MyAppealBean>();
	
	Handler handler = new UnFeedbackHandler(this);
	
	/**
	 * 
	 * 功能: 加载未反馈订单列表
	 */
	private void loadFeedback(int pn, int size) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		params.addBodyParameter("pageSize", new StringBuilder().append(size).toString());
		params.addBodyParameter("pageNumber", new StringBuilder().append(pn).toString());
		dialog.showLoading();
		httpUtils.send(HttpMethod.POST, "https://www.server.example/order/findFeedBackList", params,
				new UnFeedbackListCallback(this));
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.my_appeal;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The reset to page 1 and the clearing of both lists happen before the request, so the
		// page-1 reply starts from empty lists. The adapter, if one exists, is told about the
		// cleared data.
		pageNumber = 1;
		feedbackList.clear();
		pageDataList.clear();
		loadFeedback(pageNumber, pageSize);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void initView() {
		setupPullToRefresh(listView, this);
		loadFeedback(pageNumber, pageSize);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page number goes up before sending, with no check for more data, so after page 2 a
		// pull-up asks for page 3 even if nothing is left.
		pageNumber = pageNumber + 1;
		loadFeedback(pageNumber, pageSize);
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void click(View paramView) {
		
	}

	@Override
	public void initListeners() {
		
	}
	
}
