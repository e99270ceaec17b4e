/*
 * Binds the fragment's orderList to list rows, one row per AdverOrederBean. getView reuses rows
 * through an OrderViewHolder stored as the view tag and fills in the category label, date range,
 * title, logo and industry tags. It then styles and labels the detail button from the order status
 * and feedback count. Each bind attaches new OrderLogoClickListener and OrderDetailClickListener
 * instances that carry the current position, so recycled rows act on the right item.
 */
package com.syvonix.onemedia.personalcenter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.common.view.CustomFlowLayout;
import com.syvonix.onemedia.utils.DateUtils;
import com.pellemex.linzhilin.R;

class OrderListAdapter extends BaseAdapter {
    /**
     * The fragment owns the list and the adapter reads it live, so callers must call
     * notifyDataSetChanged after changing it.
     */
    final MyOrderMainFragment fragment;

    OrderListAdapter(MyOrderMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.orderList.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.orderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id changes whenever rows are inserted or removed before
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder orderViewHolder;
        // A row is inflated only when none is offered for reuse; the holder caches the child views
        // so findViewById runs once per row.
        if (convertView == null) {
            orderViewHolder = new OrderViewHolder(this);
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(
                    R.layout.item_myorder_prview, null);

            orderViewHolder.explainView = (TextView) convertView
                    .findViewById(R.id.tv_item_myorder_explain);
            orderViewHolder.labelView = (TextView) convertView
                    .findViewById(R.id.tv_item_myorder_lable);
            orderViewHolder.dateView = (TextView) convertView
                    .findViewById(R.id.tv_item_myorder_date);
            orderViewHolder.detailButton = (Button) convertView
                    .findViewById(R.id.btn_item_myorder_detail);
            orderViewHolder.logoView = (ImageView) convertView
                    .findViewById(R.id.im_logo);
            orderViewHolder.tradeLayout = (CustomFlowLayout) convertView
                    .findViewById(R.id.liner_trade);
            convertView.setTag(orderViewHolder);
        }
        // Reads the holder back for both new and recycled rows.
        orderViewHolder = (OrderViewHolder) convertView.getTag();

        // ad_type is stored as a string; Integer.valueOf throws NumberFormatException if it is not
        // numeric, otherwise DictCache maps the number to a category name.
        orderViewHolder.labelView
                .setText(DictCache.getCategoryName(Integer.valueOf(fragment.orderList.get(position).getAd_type())));
        // Start and end times are parsed as long values and shown as "start至end".
        orderViewHolder.dateView
                .setText(
                        DateUtils.formatDate(Long.valueOf(fragment.orderList.get(position).getStart_time())) + "至" + DateUtils.formatDate(
                                Long.valueOf(fragment.orderList.get(position).getEnd_time())));

        orderViewHolder.explainView.setText(fragment.orderList.get(position)
                .getAd_title());
        Log.i("position","输出这个list" + fragment.orderList.toString());
        fragment.imageLoader.display(orderViewHolder.logoView,
                fragment.orderList.get(position).getLogo_url());
        orderViewHolder.logoView.setOnClickListener(new OrderLogoClickListener(this, position));
        // Old tag views are cleared first, because a recycled row still holds the previous item's
        // tags.
        orderViewHolder.tradeLayout.removeAllViews();
        String trade = fragment.orderList.get(position).getTrade();
        if(!TextUtils.isEmpty(trade))
            DictCache.addIndustryFlowViews(trade,fragment.getActivity(),orderViewHolder.tradeLayout);
        Log.i("position", "111:" + fragment.orderList.get(position).getOrder_status());
        // Reset to visible, because a recycled row may have been hidden by the last branch.
        orderViewHolder.detailButton.setVisibility(View.VISIBLE);
        // Status and feedback count choose the button: 4 gives "已验收", 3 with feedback_num above 0
        // gives "已付款", 3 with 0 gives "待验收", -1 gives "待付款", and any other status hides the
        // button. For example, status "3" with feedback_num "2" shows "已付款" in the huise style.
        if (Integer.valueOf(fragment.orderList.get(position).getOrder_status()) == 4) {
            orderViewHolder.detailButton.setTextColor(fragment.getResources()
                    .getColor(R.color.huibai));
          orderViewHolder.detailButton.setBackgroundResource(R.drawable.huibai);
            orderViewHolder.detailButton.setText("已验收");

        } else if (Integer
                .valueOf(fragment.orderList.get(position).getOrder_status()) == 3
                && Integer.parseInt(fragment.orderList.get(position)
                .getFeedback_num()) > 0) {
          orderViewHolder.detailButton.setTextColor(fragment.getResources()
                    .getColor(R.color.huise));
           orderViewHolder.detailButton.setBackgroundResource(R.drawable.huise);
            orderViewHolder.detailButton.setText("已付款");
        } else if (Integer.valueOf(fragment.orderList.get(position)
                .getOrder_status()) == 3
                && Integer
                .parseInt(fragment.orderList.get(position).getFeedback_num()) == 0) {
            orderViewHolder.detailButton.setTextColor(fragment.getResources()
                    .getColor(R.color.hongse));
            orderViewHolder.detailButton.setBackgroundResource(R.drawable.hongse);
            orderViewHolder.detailButton.setText("待验收");
        } else if (Integer
                .valueOf(fragment.orderList.get(position).getOrder_status()) == -1) {
            orderViewHolder.detailButton.setTextColor(fragment.getResources()
                    .getColor(R.color.daifukuan));
            orderViewHolder.detailButton.setBackgroundResource(R.drawable.juhuang);
            orderViewHolder.detailButton.setText("待付款");
        } else {
            orderViewHolder.detailButton.setVisibility(View.GONE);
        }
        // A new listener is made per bind so it captures this position and the holder whose label
        // it reads on click.
        orderViewHolder.detailButton.setOnClickListener(new OrderDetailClickListener(this, orderViewHolder, position));

        return convertView;
    }
}
