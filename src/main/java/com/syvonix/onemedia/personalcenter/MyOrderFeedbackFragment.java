/*
 * Keeps the order list and paging state that MediaOrderListCallback writes into. initView turns
 * the tab argument into a status filter, binds the adapter to orderList and asks for page 1.
 * Pulling down clears the list and asks for page 1 again; pulling up asks for the next page only
 * while the last reply said more may exist. Each request shows the loading dialog, which the
 * callback hides.
 */
package com.syvonix.onemedia.personalcenter;

import android.os.Bundle;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseFragment;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adapter.MyAppealAdapter;
import com.syvonix.onemedia.beans.MyAppealBean;
import com.syvonix.onemedia.pulltorefresh.library.OnRefreshListener2;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshBase;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshListView;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The order list of the 朋友圈 tab: the orders that the user's own media took, paged and refreshed
 * as in MyOrderMainFragment. Its "arg" titles 待反馈 (paid, feedback not yet sent), 待验收 (feedback
 * sent, not yet accepted) and 已验收 select the status filters; 全部 lists them all. A row opens the
 * order's FeedBackListActivity, as UnFeedbackActivity's rows do.
 */
public class MyOrderFeedbackFragment extends BaseFragment implements
        OnRefreshListener2<ListView> {

    @ViewInject(R.id.lv_myorder_main)
    PullToRefreshListView orderListView;

    /**
     * -1 means no order_status parameter is sent, which is the case for 全部 and any other argument.
     */
    private int statusFilter = -1;
    /**
     * Updated when a request is sent, not when it succeeds.
     */
    private int currentPage = 1;
    private int pageSize = 30;
    /**
     * Starts false and is set only by MediaOrderListCallback.
     */
    boolean hasMoreData;

    MyAppealAdapter orderAdapter;

    List<MyAppealBean> orderList = new ArrayList<MyAppealBean>();

    private void requestOrders(int page) {
        dialog.showLoading();
        currentPage = page;
        RequestParams params = new RequestParams();
        if (statusFilter != -1) {
            params.addBodyParameter("order_status", statusFilter + "");
        }
        params.addBodyParameter("pageNumber", page + "");
        params.addBodyParameter("pageSize", pageSize + "");
        params.addBodyParameter("token", MainApplication.getInstance()
                .getToken());
        // The callback gets pageSize so it can compare it against the number of orders returned.
        httpUtils.send(HttpRequest.HttpMethod.POST,
                "https://api.app.example/order/findMyMediaOrder", params,
                new MediaOrderListCallback(this, pageSize));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_myorder_main_fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Cleared before the request so that page 1 is not added after the old rows.
        orderList.clear();
        orderAdapter.notifyDataSetChanged();
        requestOrders(1);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initView() {
        setupPullToRefresh(orderListView, this);
        Bundle args = getArguments();
        // getArguments must not be null here, or getString throws.
        String content = args.getString("arg");
        if ("待反馈".equals(content)) {
            statusFilter = 5;
        } else if ("待验收".equals(content)) {
            statusFilter = 2;
        } else if ("已验收".equals(content)) {
            statusFilter = 3;
        }
        orderAdapter = new MyAppealAdapter(getActivity(), orderList);
        orderListView.setAdapter(orderAdapter);
        requestOrders(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (hasMoreData) {
            requestOrders(currentPage + 1);
        } else {
            // The pull indicator must be stopped here, since no callback will run.
            ToastUtil.showToast(getActivity(), "没有更多数据");
            orderListView.onRefreshComplete();
        }
    }
}
