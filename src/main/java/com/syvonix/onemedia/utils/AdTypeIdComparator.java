/*
 * Orders AdTypeBean objects by ascending id so the ad-type list can be sorted; the raw compare
 * casts both arguments and so accepts only AdTypeBean.
 */
package com.syvonix.onemedia.utils;

import com.syvonix.onemedia.beans.AdTypeBean;

import java.util.Comparator;

class AdTypeIdComparator implements Comparator {

	final AdTypeResponseCallback owner;

	AdTypeIdComparator(AdTypeResponseCallback owner) {
		this.owner = owner;
	}

	@Override
	public int compare(Object object1, Object object2) {
		return compareById((AdTypeBean) object1, (AdTypeBean) object2);
	}

	public int compareById(AdTypeBean bean1, AdTypeBean bean2) {
		// Ids 3 and 7 give -4, so 3 sorts first.
		return bean1.getId() - bean2.getId();
	}
}
