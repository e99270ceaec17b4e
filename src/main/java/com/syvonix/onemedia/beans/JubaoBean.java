/*
 * Holds a single name string; the no-argument constructor leaves it null until setName is called.
 */
package com.syvonix.onemedia.beans;

/**
 * @ClassName: JubaoBean
 * @Description: 举报理由(也用作图片长按菜单的一项)
 */
public class JubaoBean {
	private String name;

	public JubaoBean() {
	}

	public JubaoBean(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
