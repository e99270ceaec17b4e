/*
 * Pairs a share target's icon resource id with its label; both come from the constructor, and
 * there are no setters.
 */
package com.syvonix.onemedia.beans;

/**
 * @ClassName: ShareItemBean
 * @Description: 分享面板的一项(图标资源ID和名称)
 */
public class ShareItemBean {
	private int id;//图标资源ID
	private String name;

	public ShareItemBean(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

}
