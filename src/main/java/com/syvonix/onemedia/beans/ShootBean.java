package com.syvonix.onemedia.beans;

/**
 * @ClassName: ShootBean
 * @Description: 截图要求(字典表 shoot 的一行，title 存在 content 列)
 */
public class ShootBean {
	private int id;
	private String title;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

}
