/*
 * Pairs one provicen string with its list of City entries; getCities returns the stored list
 * itself, not a copy.
 */
package com.syvonix.onemedia.beans;

import java.util.List;

public class Provience {
	private String provicen;
	private List<City> cities;
	public List<City> getCities() {
		return cities;
	}
	public String getProvicen() {
		return provicen;
	}
	public void setCities(List<City> cities) {
		this.cities = cities;
	}
	public void setProvicen(String provicen) {
		this.provicen = provicen;
	}

	
}
