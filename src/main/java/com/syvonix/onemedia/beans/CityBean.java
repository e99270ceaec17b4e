/*
 * Holds one district row with plain accessors. The one-argument constructor sets only areaName,
 * leaving isHot and _id at 0 and the other strings null.
 */
package com.syvonix.onemedia.beans;

/**
 * @ClassName: CityBean 
 * @Description: 城区数据表实体类
 */
public class CityBean {
	//城区名称
	private String areaName;
	//城区名称 拼音
	private String      	 spellName;	
	//是否为热门
	private int        	 isHot;	
	//排序字母
	private String      	 sortLetters;	
	/**
	 * Not tied to any other field; it stays 0 unless set_id is called.
	 */
	private int        	 _id;
	
	public CityBean(){		
	}
	
	
	/**
	 * 热门城市时使用
	 * @param areaName
	 */
	public CityBean(String areaName) {		
		// Only the name is set. isHot stays 0 here, so call setIsHot separately if the flag
		// matters.
		this.areaName = areaName;
	}

	public String getAreaName() {
		return areaName;
	}
	
	
	public int getIsHot() {
		return isHot;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public String getSpellName() {
		return spellName;
	}
	
	public int get_id() {
		return _id;
	}
	
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	

	public void setIsHot(int isHot) {
		this.isHot = isHot;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
	
	public void setSpellName(String spellName) {
		this.spellName = spellName;
	}
	
	public void set_id(int _id) {
		this._id = _id;
	}
	
	
	
	
}
