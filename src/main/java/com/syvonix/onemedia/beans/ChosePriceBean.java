/*
 * Holds one price option as strings. Only the chose flag has a setter; id, title and price have
 * getters only, and price stays a string in fen.
 */
package com.syvonix.onemedia.beans;

/**
 * @ClassName: ChosePriceBean
 * @Description: 可选的报价项(价格以分为单位)，带选中状态
 */
public class ChosePriceBean {
	private String id;//报价ID
	private String title;
	private String price;
	//是否选中
	private boolean chose;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getPrice() {
		return price;
	}

	public boolean isChose() {
		return chose;
	}

	public void setChose(boolean chose) {
		this.chose = chose;
	}

}
