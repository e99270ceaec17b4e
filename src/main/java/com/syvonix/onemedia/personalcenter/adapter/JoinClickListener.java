/*
 * Handles the join button of a join-list row: it forwards onActionClick with the holder's position
 * at tap time, but only while the bean captured at bind time has order_status 0 and the adapter
 * has a listener.
 */
package com.syvonix.onemedia.personalcenter.adapter;

import android.view.View;

import com.syvonix.onemedia.beans.RecMediaBean;

class JoinClickListener implements View.OnClickListener {
    final JoinReceViewHolder holder;
    private final RecMediaBean bean;

    JoinClickListener(JoinReceViewHolder holder, RecMediaBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    public void onClick(View view) {
        if(this.bean.getOrder_status() == 0 && this.holder.owner.listener != null) {
            this.holder.owner.listener.onActionClick(this.holder.getPosition());
        }

    }
}
