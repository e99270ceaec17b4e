/*
 * Holds a company's verification details as four strings. An instance is either built empty and
 * filled through setters or built all at once with the four-argument constructor. toString prints
 * every field.
 */
package com.syvonix.onemedia.beans;

/**
 * @ClassName: CompanyInfomationBean
 * @Description: 认证信息
 */
public class CompanyInfomationBean {
	private String			company_id;// "company_id": 1,
	private String			company_name;// "company_name"
	private String			id_card_image_url;// "id_card_image_url"
	/**
	 * Stored as text even though the listed states are numbers, so checks compare against "0", "1"
	 * or "2" as strings.
	 */
	private String			audit_type;// 0未认证:"audit_type": 0,1认证中:"audit_type": 1,2审核未通过:"audit_type": 2,

	public CompanyInfomationBean(){
	}
	
	/**
	 * Arguments go in the order id, name, image URL, status. All four are Strings, so swapping two
	 * still compiles.
	 */
	public CompanyInfomationBean(String company_id, String company_name,
			String id_card_image_url, String audit_type) {
		super();
		this.company_id = company_id;
		this.company_name = company_name;
		this.id_card_image_url = id_card_image_url;
		this.audit_type = audit_type;
	}

	public String getAudit_type() {
		return audit_type;
	}
	public String getCompany_id() {
		return company_id;
	}
	public String getCompany_name() {
		return company_name;
	}
	public String getId_card_image_url() {
		return id_card_image_url;
	}
	public void setAudit_type(String audit_type) {
		this.audit_type = audit_type;
	}
	public void setCompany_id(String company_id) {
		this.company_id = company_id;
	}
	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}	
	public void setId_card_image_url(String id_card_image_url) {
		this.id_card_image_url = id_card_image_url;
	}

	@Override
	public String toString() {
		return "CompanyInfomationBean [company_id=" + company_id
				+ ", company_name=" + company_name + ", id_card_image_url="
				+ id_card_image_url + ", audit_type=" + audit_type + "]";
	}

}
