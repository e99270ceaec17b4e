/*
 * Wraps one image address, set once in the constructor and read back through getImgurl; there is
 * no setter.
 */
package com.syvonix.onemedia.beans;

/**
 * @ClassName: GvMarkingDetilPhotosBean
 * @Description: 广告详情里的一张图片
 */
public class GvMarkingDetilPhotosBean {
	private String imgurl;

	public GvMarkingDetilPhotosBean(String imgurl) {
		this.imgurl = imgurl;
	}

	public String getImgurl() {
		return imgurl;
	}

}
