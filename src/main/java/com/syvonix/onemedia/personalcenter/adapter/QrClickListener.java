/*
 * Forwards a tap on a join-list row's QR image as onSecondaryImageClick with the holder's position
 * at tap time, only while a listener is set.
 */
package com.syvonix.onemedia.personalcenter.adapter;

import android.view.View;

class QrClickListener implements View.OnClickListener {
    final JoinReceViewHolder holder;

    QrClickListener(JoinReceViewHolder holder) {
        this.holder = holder;
    }

    public void onClick(View view) {
        if(this.holder.owner.listener != null) {
            this.holder.owner.listener.onSecondaryImageClick(this.holder.getPosition());
        }

    }
}
