/*
 * Forwards a tap on a preset row's QR image as onItemImageClick with the holder's position at tap
 * time, if a listener is set.
 */
package com.syvonix.onemedia.personalcenter.adapter;

import android.view.View;

class PresetQrClickListener implements View.OnClickListener {
    final PresetViewHolder owner;

    PresetQrClickListener(PresetViewHolder owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        if(this.owner.owner.listener != null) {
            this.owner.owner.listener.onItemImageClick(this.owner.getPosition());
        }

    }
}
