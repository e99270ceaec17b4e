/*
 * Shows the user's orders in a pull-to-refresh list, optionally filtered by a status chosen from
 * the "arg" label in the fragment arguments. initView maps that label to a status code, attaches
 * an OrderListAdapter and sends the first request. Pulling down clears orderList and reloads page
 * 1, and pulling up asks for the next page only while hasMoreData is set. Each request posts to
 * the order endpoint with an OrderListCallback, which appends parsed rows to orderList, sets
 * hasMoreData and messages OrderMainHandler to redraw the list and end the refresh animation.
 */
package com.syvonix.onemedia.personalcenter;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseFragment;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.beans.AdverOrederBean;
import com.syvonix.onemedia.pulltorefresh.library.OnRefreshListener2;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshBase;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshListView;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

public class MyOrderMainFragment extends BaseFragment implements
        OnRefreshListener2<ListView> {

    private String logTag = "MyOrderMainFragment";

    @ViewInject(R.id.lv_myorder_main)
    PullToRefreshListView orderListView;

    /**
     * -1 means no status filter, so requestOrders leaves out the order_status parameter.
     */
    private int statusFilter = -1;
    /**
     * Page last requested; requestOrders sets it before the request is sent and OrderListCallback
     * never changes it.
     */
    private int currentPage = 1;
    private int pageSize = 30;
    private final static int LOAD_REFRESH = 1;// 刷新加载
    private final static int LOAD_APPEND = 2;// 加载更多
    /**
     * Set by OrderListCallback, true only when the last page came back full (at least
     * requestPageSize rows).
     */
    boolean hasMoreData;

    OrderListAdapter orderAdapter;

    List<AdverOrederBean> orderList = new ArrayList<AdverOrederBean>();

    /**
     * Rows from the most recent response, kept apart from the accumulated orderList.
     */
    List<AdverOrederBean> latestPage = new ArrayList<AdverOrederBean>();

    Handler handler = new OrderMainHandler(this);


    /**
     * loadMode decides the page: LOAD_REFRESH always requests page 1 and LOAD_APPEND requests page
     * + 1. For example, after the first load currentPage is 1, so the next pull-up asks for page 2
     * and stores 2 in currentPage.
     */
    private void requestOrders(int loadMode, int orderStatus, int page, int pageSize) {
        dialog.showLoading();
        page = loadMode == LOAD_REFRESH ? 1 : (page + 1);
        currentPage = page;
        RequestParams params = new RequestParams();
        if (orderStatus != -1) {
            params.addBodyParameter("order_status", orderStatus + "");
        }
        params.addBodyParameter("pageNumber", page + "");
        params.addBodyParameter("pageSize", pageSize + "");
        // The session token from MainApplication goes with every request.
        params.addBodyParameter("token", MainApplication.getInstance()
                .getToken());
        Log.i("position",orderStatus + "||" + page + "||" + pageSize + "||"
                + MainApplication.getInstance().getToken());

        // The callback gets pageSize so it can judge whether a full page, and so possibly more
        // data, came back.
        httpUtils.send(HttpRequest.HttpMethod.POST,
                "https://api.app.example/order/findMySpreadOrder2", params,
                new OrderListCallback(this, pageSize));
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
        // The list is emptied before the request because OrderListCallback only appends; without
        // this a refresh would show every row twice.
        orderList.clear();
        orderAdapter.notifyDataSetChanged();
        requestOrders(LOAD_REFRESH, statusFilter, currentPage, pageSize);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initView() {
        LogUtils2.debug(logTag, "initValues");
        setupPullToRefresh(orderListView, this);
        Bundle args = getArguments();
        String content = args.getString("arg");
        Log.i("position","content" + content);
        // A label other than the five listed leaves statusFilter at its current value, which
        // starts at -1 (no filter).
        if ("全部".equals(content)) {
            statusFilter = -1;
        } else if ("待验收".equals(content)) {
            statusFilter = 2;
        } else if ("已验收".equals(content)) {
            statusFilter = 3;
        } else if ("待付款".equals(content)) {
            statusFilter = 4;
        } else if ("已付款".equals(content)) {
            statusFilter = 5;
        }
        // The adapter must exist before requestOrders, since the handler message that follows the
        // response calls notifyDataSetChanged on it.
        orderAdapter = new OrderListAdapter(this);
        orderListView.setAdapter(orderAdapter);
        requestOrders(LOAD_REFRESH, statusFilter, currentPage, pageSize);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (hasMoreData) {
            requestOrders(LOAD_APPEND, statusFilter, currentPage, pageSize);
        } else {
            ToastUtil.showToast(getActivity(), "没有更多数据");
            // Message 288 makes OrderMainHandler end the pull-up animation without touching the
            // list.
            handler.sendEmptyMessage(288);
        }
    }
}
