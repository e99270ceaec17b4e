/*
 * Supplies preset-list rows through the FooterListAdapter base, giving it the item_preset_layout
 * row and one PresetViewHolder per row. Each holder reads context3, helper and listener from this
 * adapter. While listener is null, the click listeners of the rows do nothing.
 */
package com.syvonix.onemedia.personalcenter.adapter;

import android.content.Context;
import android.view.View;

import com.syvonix.onemedia.common.view.BindableHolder;
import com.syvonix.onemedia.common.view.FooterListAdapter;
import com.syvonix.onemedia.utils.RoundedCornersTransformation;
import com.pellemex.linzhilin.R;

import java.util.List;

public class PresetAdapter extends FooterListAdapter {
    Context context3;
    RoundedCornersTransformation helper;
    PresetActionListener listener;

    public PresetAdapter(List list, Context context) {
        super(list, context);
        this.context3 = context;
        // One transformation instance is shared by the Glide loads of all rows.
        helper = new RoundedCornersTransformation(this.context3);

    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.item_preset_layout;
    }

    @Override
    protected BindableHolder createViewHolder(View itemView) {
        return createHolder(itemView);
    }

    protected PresetViewHolder createHolder(View itemView) {
        return new PresetViewHolder(this, itemView);
    }

    public void setListener(PresetActionListener l) {
        listener = l;
    }
}
