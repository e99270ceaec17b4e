/*
 * Gives the same ordering as the other id comparator: ascending AdChoseBean id, computed as first
 * id minus second, so a negative result puts the first bean earlier.
 */
package com.syvonix.onemedia.fragment;

import com.syvonix.onemedia.beans.AdChoseBean;

import java.util.Comparator;

class AdChoseIdSortComparator
        implements Comparator {

    final AdvertiserFragment fragment;

    AdChoseIdSortComparator(AdvertiserFragment fragment) {
        super();
        this.fragment = fragment;

    }

    public int compare(AdChoseBean adChoseBean, AdChoseBean adChoseBean1) {
        return adChoseBean.getId() - adChoseBean1.getId();
    }

    /**
     * Raw Comparator method: both arguments are cast, so a list that mixes in other types fails
     * with ClassCastException.
     */
    @Override
    public int compare(Object obj, Object obj1) {
        return compare((AdChoseBean) obj, (AdChoseBean) obj1);
    }
}
