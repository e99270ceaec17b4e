/*
 * Lists monthly transfer summaries and expands one month at a time to show its transfers. A tap on
 * a row goes through MonthClickListener, which sets selectedPosition and calls loadMonthDetails.
 * TransactionCallback parses the POST response into details and then calls notifyDataSetChanged.
 * On that refresh, getView wraps details in a new TransactionDetailAdapter for the selected row
 * and hides the nested list on all other rows. The listener and callback write selectedPosition
 * and details, and getView reads them.
 */
package com.syvonix.onemedia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.beans.TransactionInsideItemBean;
import com.syvonix.onemedia.beans.TransactionOutsideItemBean;
import com.syvonix.onemedia.common.view.MyListView;
import com.syvonix.onemedia.utils.LogUtils2;
import com.pellemex.linzhilin.R;

import java.util.List;

public class TransactionMonthAdapter extends BaseAdapter {
    List<TransactionOutsideItemBean> months;
    TransactionDetailAdapter detailAdapter = null;
    List<TransactionInsideItemBean> details = null;
    /**
     * -1 means no month is expanded.
     */
    int selectedPosition = -1;
    private Context context;

    public TransactionMonthAdapter(Context context, List<TransactionOutsideItemBean> months) {
        this.months = months;
        this.context = context;
    }

    /**
     * 点击月份加载月份明细
    */
    public void loadMonthDetails(String time) {
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        // The login token from MainApplication is sent with the request.
        params.addBodyParameter("token", MainApplication.getInstance().getToken());
        // time needs at least seven characters, with the year first and the month at indexes 5 and
        // 6. A value shaped like yyyy-MM is sent as yyyyMM.
        params.addBodyParameter("transfer_year_month", time.substring(0, 4) + time.substring(5, 7));
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.app.example/transfer/findTransferByMonth", params, new TransactionCallback(this));
    }

    public String statusText(String status) {
        // "0" and "1" each have their own label. Any other value, including an empty string, gets
        // the failure label.
        return status.equals("0") ? "申请中" : status.equals("1") ? "已完成" : "交易失败";
    }

    @Override
    public int getCount() {
        return months == null ? 0 : months.size();
    }

    @Override
    public Object getItem(int position) {
        return months.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TransactionOutsideItemBean bean = months.get(position);
        LogUtils2.debug("TAG", bean.toString());
        TransactionMonthHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.transaction_records_activity_item, parent, false);
            holder = new TransactionMonthHolder();
            holder.date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.allMoney = (TextView) convertView.findViewById(R.id.tv_allmoney);
            holder.income = (TextView) convertView.findViewById(R.id.tv_shouru);
            holder.listView = (MyListView) convertView.findViewById(R.id.transaction_item_listview);
            convertView.setTag(holder);
        } else {
            holder = (TransactionMonthHolder) convertView.getTag();
        }
        LogUtils2.debug("TAG", bean.getTransfer_year_month() + "," + bean.getAmounts());
        holder.date.setText("" + bean.getTransfer_year_month());
        holder.allMoney.setText(bean.getAmounts());
        holder.income.setText("\uffe5" + bean.getShouru());

        // Each bind shows or hides the nested list, so an expanded list never carries over into
        // another month's recycled row.
        if (position == selectedPosition) {
            detailAdapter = new TransactionDetailAdapter(context, details);
            holder.listView.setAdapter(detailAdapter);
            holder.listView.setVisibility(View.VISIBLE);
        } else {
            holder.listView.setVisibility(View.GONE);
        }

        // A new listener on each bind keeps the captured position matched to this row.
        convertView.setOnClickListener(new MonthClickListener(this, position));

        return convertView;
    }

}
