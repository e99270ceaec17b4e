/*
 * Shows the signed-in user's company records in a list and sends add and remove actions to the
 * server. initView posts the session token to findUserCompany and hands the reply to
 * CompanyInfoLoadCallback, which is given this activity so it can fill companyList and the adapter
 * fields. initData wires the edit button to CompanyInfoAddClickListener. A result for request code
 * 8 reruns the whole load.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adapter.CompanyInfoAdapter;
import com.syvonix.onemedia.beans.CompanyInfomationBean;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

/**
 *  公司信息管理
 */
public class CompanyInformationManagementActivity extends BaseActivity {


    /**
     * Clicks go to CompanyInfoAddClickListener, attached in initData once the view is injected.
     */
    @ViewInject(R.id.tv_btn_edit)
    private TextView editButton;

    /**
     * 显示所有列表信息的容器
     */
    @ViewInject(R.id.lv_company)
    ListView companyListView;

    /**
     * 公司信息列表
     */
    @SuppressWarnings("all")
    List<CompanyInfomationBean> companyList;

    /**
     * 公司信息列表-->适配器
     */
    CompanyInfoAdapter companyAdapter;

    /**
     * Read from the "isFromRe" intent extra in initView; false when the caller leaves it out.
     */
    boolean isFromRegister;

    @Override
    public int getLayoutId() {
        return R.layout.company_information_management_activity;
    }

    /**
     * Posts the record id with the session token to removeUserCompany; the reply is handled by
     * CompanyInfoDeleteCallback, which receives this activity.
     */
    public void removeCompany(String id, final int position) {
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("id", id);
        rp.addBodyParameter("token", MainApplication.getInstance().getToken());
        HttpUtils http = new HttpUtils();

        httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.appserver.example/userCompany/removeUserCompany", rp, new CompanyInfoDeleteCallback(this));
    }

    @Override
    public void initView() {
        // A fresh list replaces any earlier one on every call, so a reload through
        // onActivityResult starts from an empty list until the new reply arrives.
        companyList = new ArrayList<CompanyInfomationBean>();
        isFromRegister = getIntent().getBooleanExtra("isFromRe", false);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("token", MainApplication.getInstance().getToken());
        // The loading dialog is shown before the request is sent.
        dialog.showLoading();
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.appserver.example/userCompany/findUserCompany", rp, new CompanyInfoLoadCallback(this));
    }

    @Override
    public void initData() {
        editButton.setOnClickListener(new CompanyInfoAddClickListener(this));
    }

    @Override
    public void click(View v) {

    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8 acts, and it ignores resultCode and data, so a child screen that was
        // cancelled also triggers a full reload.
        switch (requestCode) {
            case 8:
                initView();
                break;
            default:
                break;
        }
    }

}
