/*
 * Wraps one certificate image address given at construction; there is no setter, so it stays as
 * passed.
 */
package com.syvonix.onemedia.beans;

/**
 * @ClassName: CompanyDeatilBean
 * @Description: 公司资料里的一张证件图片
 */
public class CompanyDeatilBean {
	private String img_url;

	public CompanyDeatilBean(String img_url) {
		this.img_url = img_url;
	}

	public String getImg_url() {
		return img_url;
	}

}
