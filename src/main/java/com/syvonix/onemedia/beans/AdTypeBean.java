package com.syvonix.onemedia.beans;

/**
 * @ClassName: AdTypeBean
 * @Description: 广告类型(字典表 adtype 的一行)
 */
public class AdTypeBean {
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
