/*
 * Handles a pick from the ad-type popup list. It stores the chosen item's id as a string in
 * adType, closes the popup, then reloads the list through doRefresh.
 */
package com.syvonix.onemedia.fragment;

import com.syvonix.onemedia.adapter.OnItemSelectListener;

class AdChoseSelectCallback implements OnItemSelectListener {

    final AdvertiserFragment fragment;

    AdChoseSelectCallback(AdvertiserFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int pos) {
        fragment.adType = (new StringBuilder()).append(fragment.choseList.get(pos).getId()).toString();
        fragment.popupWindow.dismiss();
        fragment.doRefresh();
    }
}
