/*
 * Asks the server for the user's monthly transfer amounts on start and leaves the reply to
 * TransactionListCallback. transactionList is created empty before the request, and adapter is
 * never assigned in this class.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adapter.TransactionMonthAdapter;
import com.syvonix.onemedia.beans.TransactionOutsideItemBean;
import com.syvonix.onemedia.common.view.MyListView;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录
 */
public class TransactionActivity extends BaseActivity {
	@ViewInject(R.id.transaction_listview)
	MyListView transactionListView;
	TransactionMonthAdapter adapter = null;
	List<TransactionOutsideItemBean> transactionList = null;

	@Override
	public int getLayoutId() {
		return R.layout.transaction_records_activity;
	}

	@Override
	public void initView() {
		// The list is created before the request is sent, so it already exists when the reply is
		// handled.
		transactionList = new ArrayList<TransactionOutsideItemBean>();
		RequestParams params = new RequestParams();
		params.addBodyParameter("token",
				MainApplication.getInstance().getToken());
		dialog.showLoading();
		httpUtils
				.send(HttpMethod.POST,
						"https://www.server.example/transfer/findTransferMonthAmount2",
						params,
						new TransactionListCallback(this));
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
