package com.syvonix.onemedia.beans;

/**
 * @ClassName: KanliBean
 * @Description: 刊例报价的一项
 */
public class KanliBean {
	private String title;
	/**
	 * Price in hundredths (1250 is 12.5); null when the server sends none.
	 */
	private Integer price;

	public String getTitle() {
		return title;
	}

	public Integer getPrice() {
		return price;
	}

}
