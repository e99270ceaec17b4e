/*
 * Pairs a city name with its list of Area entries; both stay null until their setters run.
 */
package com.syvonix.onemedia.beans;

import java.util.List;

/**
 * @ClassName: City 
 * @Description: 城市实体类，包含城市名和地标信息
 */
public class City {
	//城市名
	private String city;
	//地标信息
	private List<Area> areas;
	
	public List<Area> getAreas() {
		return areas;
	}
	
	public String getCity() {
		return city;
	}
	
	public void setAreas(List<Area> areas) {
		this.areas = areas;
	}
	
	public void setCity(String city) {
		this.city = city;
	}
	
}
