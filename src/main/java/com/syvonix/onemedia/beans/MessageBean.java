package com.syvonix.onemedia.beans;

/**
 * @ClassName: MessageBean
 * @Description: 接口返回的状态码和提示信息
 */
public class MessageBean {
	private int code;//12000 成功，18001 手机号未注册
	private String msg;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

}
