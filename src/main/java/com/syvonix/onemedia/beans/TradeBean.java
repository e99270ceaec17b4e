package com.syvonix.onemedia.beans;

/**
 * @ClassName: TradeBean
 * @Description: 行业(字典表 trade 的一行)
 */
public class TradeBean {
	private int id;
	private String content;//名称
	private String describe;//描述
	private int type;

	public int getId() {
		return id;
	}

	public String getContent() {
		return content;
	}

	public String getDescribe() {
		return describe;
	}

	public int getType() {
		return type;
	}

}
