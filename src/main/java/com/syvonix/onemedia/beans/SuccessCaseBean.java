package com.syvonix.onemedia.beans;

/**
 * @ClassName: SuccessCaseBean
 * @Description: 成功案例(一张图片)
 */
public class SuccessCaseBean {
	private String url;//图片地址

	public SuccessCaseBean(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

}
