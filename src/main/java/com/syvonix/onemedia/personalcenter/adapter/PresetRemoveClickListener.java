/*
 * Forwards a tap on a preset row's remove button as onActionClick with the holder's position at
 * tap time, only when a listener is set.
 */
package com.syvonix.onemedia.personalcenter.adapter;

import android.view.View;

class PresetRemoveClickListener implements View.OnClickListener {
    final PresetViewHolder owner;

    PresetRemoveClickListener(PresetViewHolder owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        if(this.owner.owner.listener != null) {
            this.owner.owner.listener.onActionClick(this.owner.getPosition());
        }

    }
}
