/*
 * Quotation line holding id, title, price and media_id as strings, all set by the constructor in
 * that order and never changed; price is a string of fen, so "1250" means 12.50 yuan.
 */
package com.syvonix.onemedia.beans;

/**
 * @ClassName: PublicAddKanliQuotationItemBean
 * @Description: 公众号刊例报价的一项(价格以分为单位)
 */
public class PublicAddKanliQuotationItemBean {
	private String id;
	private String title;
	private String price;
	private String media_id;

	public PublicAddKanliQuotationItemBean(String id, String title, String price, String media_id) {
		this.id = id;
		this.title = title;
		this.price = price;
		this.media_id = media_id;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getPrice() {
		return price;
	}

	public String getMedia_id() {
		return media_id;
	}

}
