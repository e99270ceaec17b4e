/*
 * Supplies the join-list rows: the FooterListAdapter base gets the item list and asks this class
 * for the row layout and for one JoinReceViewHolder per row. Each holder reads context2, helper,
 * tag and listener straight from this adapter. The listener may stay null, and then every click
 * listener of the rows does nothing.
 */
package com.syvonix.onemedia.personalcenter.adapter;

import android.content.Context;
import android.view.View;

import com.syvonix.onemedia.beans.RecMediaBean;
import com.syvonix.onemedia.common.view.BindableHolder;
import com.syvonix.onemedia.common.view.FooterListAdapter;
import com.syvonix.onemedia.utils.RoundedCornersTransformation;
import com.pellemex.linzhilin.R;

import java.util.List;

public class JoinReceAdapter extends FooterListAdapter {
    String tag = "JoinReceAdapter";
    Context context2;
    private List<RecMediaBean> items;
    RoundedCornersTransformation helper;
    JoinReceActionListener listener;

    public JoinReceAdapter(List items, Context context) {
        super(items, context);
        this.context2 = context;
        this.items = items;
        helper = new RoundedCornersTransformation(this.context2);

    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.item_pub_media;
    }

    @Override
    protected BindableHolder createViewHolder(View itemView) {
        return createHolder(itemView);
    }

    protected JoinReceViewHolder createHolder(View itemView) {
        return new JoinReceViewHolder(this, itemView);
    }

    public void setListener(JoinReceActionListener l) {
        listener = l;
    }
}
