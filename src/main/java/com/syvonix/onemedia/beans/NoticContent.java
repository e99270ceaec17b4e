package com.syvonix.onemedia.beans;

/**
 * @ClassName: NoticContent
 * @Description: 通知里的一段文字，type 决定点击后打开的页面
 */
public class NoticContent {
	private String content;//文字
	private String type;//"1"~"9"，链接类型
	private String id;//订单/媒体/广告ID
	private String idtype;//改价时的价格

	public String getContent() {
		return content;
	}

	public String getType() {
		return type;
	}

	public String getId() {
		return id;
	}

	public String getIdtype() {
		return idtype;
	}

}
