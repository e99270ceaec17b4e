/*
 * Holds one filter option's id and name, plus a check flag that setCheck can change after the
 * object is built.
 */
package com.syvonix.onemedia.beans;

/**
 * @ClassName: AdChoseBean
 * @Description: 筛选项(类型/标签/行业)，带选中状态
 */
public class AdChoseBean {
	private int id;
	private String name;
	//是否选中
	private boolean check;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isCheck() {
		return check;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

}
