package com.syvonix.onemedia.beans;

/**
 * @ClassName: Area
 * @Description: 区县(地标信息)
 */
public class Area {
	//区县名
	private String area;

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

}
