/*
 * Holds one notice's id, time, read state and user id as strings, plus a list of NoticContent
 * entries, with no logic.
 */
package com.syvonix.onemedia.beans;

import java.util.List;

public class NoticationBean {
	private String read_type;
	private List<NoticContent> content;
	private String id;
	private String time;
	/**
	 * The capitalized field name differs from the parameter userId only by case, so the setter
	 * needs no this; the accessors expose the property userId.
	 */
	private String UserId;
	public String getRead_type() {
		return read_type;
	}
	public List<NoticContent> getContent() {
		return content;
	}
	public String getId() {
		return id;
	}
	public String getTime() {
		return time;
	}
	public String getUserId() {
		return UserId;
	}
	public void setRead_type(String read_type) {
		this.read_type = read_type;
	}
	public void setContent(List<NoticContent> content) {
		this.content = content;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setUserId(String userId) {
		UserId = userId;
	}
	
}
