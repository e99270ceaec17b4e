/*
 * Loads the success case list once when the view is set up; SuccessfulCaseCallback receives the
 * reply.
 */
package com.syvonix.onemedia.homepage;

import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.adapter.SuccessCaseAdapter;
import com.syvonix.onemedia.beans.SuccessCaseBean;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 成功案例
 */
public class SuccessfulCaseActivity extends BaseActivity {
	@ViewInject(R.id.lv_success_case)
	ListView				listView;
	List<SuccessCaseBean>	caseList	= null;
	SuccessCaseAdapter		adapter		= null;

	@Override
	public int getLayoutId() {
		return R.layout.successful_case_activity;
	}

	@Override
	public void initView() {
		// caseList exists before the request goes out.
		this.caseList = new ArrayList<SuccessCaseBean>();
		dialog.showLoading();
		// This send overload takes no RequestParams, so the POST carries no parameters set here.
		this.httpUtils.send(HttpMethod.POST, "https://www.appserver.example/successfulCase/findSuccessCase", new SuccessfulCaseCallback(this));

	}


	@Override
	public void initData() {
	}

	/**
	 * No ids are handled; each click falls through to default.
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
