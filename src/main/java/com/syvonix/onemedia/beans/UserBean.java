/*
 * Holds the logged-in user's fields as strings, including numeric ones such as gender, city,
 * balance and mediacount, so readers must parse them themselves. Every field has a getter, but
 * only payPwd and mediacount have setters, so these two are the only fields that can be updated on
 * an existing object.
 */
package com.syvonix.onemedia.beans;

/**
 * @ClassName: UserBean
 * @Description: 登录用户的信息(接口返回的 user 对象)
 */
public class UserBean {
	private String id;
	private String token;
	private String phone;
	private String nickname;
	private String real_name;
	private String headimgurl;//头像地址
	private String gender;//1男 2女
	private String age;
	private String city;//城市ID
	private String openid;//微信openid
	private String balance;//余额
	private String payPwd;//"1" 表示已设置支付密码
	private String mediacount;//入驻的自媒体数，空表示未入驻

	public String getId() {
		return id;
	}

	public String getToken() {
		return token;
	}

	public String getPhone() {
		return phone;
	}

	public String getNickname() {
		return nickname;
	}

	public String getReal_name() {
		return real_name;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public String getGender() {
		return gender;
	}

	public String getAge() {
		return age;
	}

	public String getCity() {
		return city;
	}

	public String getOpenid() {
		return openid;
	}

	public String getBalance() {
		return balance;
	}

	public String getPayPwd() {
		return payPwd;
	}

	public String getMediacount() {
		return mediacount;
	}

	public void setPayPwd(String payPwd) {
		this.payPwd = payPwd;
	}

	public void setMediacount(String mediacount) {
		this.mediacount = mediacount;
	}

}
