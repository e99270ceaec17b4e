/*
 * Forwards a tap on a preset row's round head image as onSecondaryImageClick with the holder's
 * position at tap time, only while a listener is set.
 */
package com.syvonix.onemedia.personalcenter.adapter;

import android.view.View;

class PresetHeadClickListener implements View.OnClickListener {
    final PresetViewHolder owner;

    PresetHeadClickListener(PresetViewHolder owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        if(this.owner.owner.listener != null) {
            this.owner.owner.listener.onSecondaryImageClick(this.owner.getPosition());
        }

    }
}
