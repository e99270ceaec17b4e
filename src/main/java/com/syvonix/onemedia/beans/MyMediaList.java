/*
 * Wraps a list of MyMediaBean as a single list property; getList returns the stored reference
 * itself.
 */
package com.syvonix.onemedia.beans;

import java.util.List;

public class MyMediaList {

	private List<MyMediaBean> list;

	public List<MyMediaBean> getList() {
		return list;
	}

	public void setList(List<MyMediaBean> list) {
		this.list = list;
	}

	
}
