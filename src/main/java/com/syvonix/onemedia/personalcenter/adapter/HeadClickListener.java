/*
 * Forwards a tap on a join-list row's head image to the adapter's listener as onItemImageClick,
 * using the holder's position at the moment of the tap.
 */
package com.syvonix.onemedia.personalcenter.adapter;

import android.view.View;

class HeadClickListener implements View.OnClickListener {
    final JoinReceViewHolder holder;

    HeadClickListener(JoinReceViewHolder holder) {
        this.holder = holder;
    }

    public void onClick(View view) {
        if(this.holder.owner.listener != null) {
            this.holder.owner.listener.onItemImageClick(this.holder.getPosition());
        }

    }
}
