/*
 * Sorts AdChoseBean items by ascending id, taking the first id minus the second as the result; the
 * stored fragment is never read.
 */
package com.syvonix.onemedia.fragment;

import com.syvonix.onemedia.beans.AdChoseBean;

import java.util.Comparator;

class AdChoseIdComparator
        implements Comparator {

    final AdvertiserFragment fragment;

    AdChoseIdComparator(AdvertiserFragment fragment) {
        super();
        this.fragment = fragment;

    }

    public int compare(AdChoseBean adChoseBean, AdChoseBean adChoseBean1) {
        return adChoseBean.getId() - adChoseBean1.getId();
    }

    /**
     * Entry point for raw sorts: both arguments are cast, so a non-AdChoseBean element throws
     * ClassCastException.
     */
    @Override
    public int compare(Object obj, Object obj1) {
        return compare((AdChoseBean) obj, (AdChoseBean) obj1);
    }
}
