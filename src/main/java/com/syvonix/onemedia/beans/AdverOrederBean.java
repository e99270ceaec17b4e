/*
 * Carries one advertiser order with every field as a String, a getter and setter per field, and a
 * toString for logging. Status, type and budget are not parsed here, so a caller compares text
 * such as "1" rather than ints. Unlike AdverBean, even id and order_status are Strings, and unset
 * fields are null.
 */
package com.syvonix.onemedia.beans;

public class AdverOrederBean {
		private	String			start_time;//": "2015-04-09 17:46",
		private	String			order_status;///": 1,
		private	String			ad_id;//": "1",
		private	String			ad_type;//": "1",
		private	String			spread_type;///": "1",
		private	String			name;
		private	String			end_time;//": "2015-04-10 17:46",
		private	String			ad_title;///": "001",
		private	String			budget;//": "5.21",
		/**
		 * The feedback count is text; parse it before comparing or adding, because "10" sorts
		 * before "9" as a string.
		 */
		private	String			feedback_num;///": "0",
		private	String			logo_url;///": "/assets/web01/download/pro2/restaurant2004.jpg",
		private	String			trade;//": "房地产/建筑建材"]
		/**
		 * big_logo and logo_url are separate fields even when they hold the same path; each getter
		 * returns only its own field.
		 */
		private	String         	 	big_logo;//": "/assets/web01/download/pro2/restaurant2004.jpg",
		/**
		 * orderid and id are two distinct fields with no link between them; setting one leaves the
		 * other unchanged.
		 */
		private String orderid;
		private String id;
		public String getAd_id() {
			return ad_id;
		}
		public String getAd_title() {
			return ad_title;
		}
		public String getAd_type() {
			return ad_type;
		}
		public String getBig_logo() {
			return big_logo;
		}
		public String getBudget() {
			return budget;
		}
		public String getEnd_time() {
			return end_time;
		}
		public String getFeedback_num() {
			return feedback_num;
		}
		public String getId() {
			return id;
		}
		public String getLogo_url() {
			return logo_url;
		}

		public String getName() {
			return name;
		}
		public String getOrder_status() {
			return order_status;
		}
		public String getOrderid() {
			return orderid;
		}
		public String getSpread_type() {
			return spread_type;
		}
		public String getStart_time() {
			return start_time;
		}
		public String getTrade() {
			return trade;
		}
		public void setAd_id(String ad_id) {
			this.ad_id = ad_id;
		}
		public void setAd_title(String ad_title) {
			this.ad_title = ad_title;
		}
		public void setAd_type(String ad_type) {
			this.ad_type = ad_type;
		}

		public void setBig_logo(String big_logo) {
			this.big_logo = big_logo;
		}
		public void setBudget(String budget) {
			this.budget = budget;
		}
		public void setEnd_time(String end_time) {
			this.end_time = end_time;
		}
		public void setFeedback_num(String feedback_num) {
			this.feedback_num = feedback_num;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setLogo_url(String logo_url) {
			this.logo_url = logo_url;
		}

		public void setName(String name) {
			this.name = name;
		}
		public void setOrder_status(String order_status) {
			this.order_status = order_status;
		}
		public void setOrderid(String orderid) {
			this.orderid = orderid;
		}
		public void setSpread_type(String spread_type) {
			this.spread_type = spread_type;
		}
		public void setStart_time(String start_time) {
			this.start_time = start_time;
		}
		public void setTrade(String trade) {
			this.trade = trade;
		}
		@Override
		public String toString() {
			// Prints twelve of the fifteen fields. big_logo, orderid and id are not included, so
			// logs built from this string won't show them.
			return "AdverOrederBean [start_time=" + start_time
					+ ", order_status=" + order_status + ", ad_id=" + ad_id
					+ ", ad_type=" + ad_type + ", spread_type=" + spread_type
					+ ", name=" + name + ", end_time=" + end_time
					+ ", ad_title=" + ad_title + ", budget=" + budget
					+ ", feedback_num=" + feedback_num + ", logo_url="
					+ logo_url + ", trade=" + trade + "]";
		}
		
}
