/*
 * Full-width dialog listing report reasons for the item spreadId. Construction asks the server for
 * the reason list through loadReportTypes, and ReportTypesCallback later fills jubaoList and
 * refreshes the adapter, so the list starts empty. Picking a reason cancels the dialog and posts
 * it, with the token and spreadId, through submitReport, whose reply goes to ReportCallback. One
 * HttpUtils instance serves both requests.
 */
package com.syvonix.onemedia.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.beans.JubaoBean;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

public class ReportDialog extends Dialog {

    private ListView listView;
    private TextView cancelButton;
    private TextView titleView;

    List<JubaoBean> jubaoList = new ArrayList<JubaoBean>();
    ReportAdapter adapter = new ReportAdapter(this);

    //临时传递文章id变量
    String spreadId = "";

    HttpUtils httpUtils = new HttpUtils();

    Context context;

    public ReportDialog(Context context, String spreadId) {
        super(context, R.style.dialog_share);
        setContentView(R.layout.jubao_activity);
        this.context = context;

        // 对话框大小
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        getWindow().setAttributes(lp);

        listView = (ListView) findViewById(R.id.listview_jubao);
        cancelButton = (TextView) findViewById(R.id.text_cancel);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("举报对方");

        this.spreadId = spreadId;
        // This only starts the request; the reply may arrive after setAdapter below, which is why
        // the callback notifies the adapter.
        loadReportTypes();
        listView.setAdapter(adapter);

        bindListeners();
    }

    private void bindListeners() {
        // 取消
        cancelButton.setOnClickListener(new ReportCancelListener(this));

        // 举报
        listView.setOnItemClickListener(new ReportItemClickListener(this));

    }


    public void loadReportTypes() {
        // Sends no body parameters; ReportTypesCallback expects the reply to hold a data array of
        // strings.
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.app-server.example/constant/findReportType", new ReportTypesCallback(this));
    }


    /**
     * Takes spreadId as an argument instead of reading the field; ReportItemClickListener passes
     * the dialog's own spreadId.
     */
    public void submitReport(String spreadId, String reportContent) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", MainApplication.getInstance().getToken());
        params.addBodyParameter("spread_id", spreadId);
        params.addBodyParameter("report_content", reportContent);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.app-server.example/spread/reportSpread", params,
                new ReportCallback(this));
    }
}
