/*
 * Contact fields parsed by Gson and reached through MPersonComplete.Person; every field is a
 * String with a plain getter, so a value the answer leaves out comes back null.
 */
package com.cydetia.mobile.esn.model.personInfo;

/** A person's contact details. */
public class MPersonConn {

	private String phone;
	private String mobile;
	private String email;
	private String qq;
	private String qq2;
	private String msn;
	private String skype;
	private String sinaWb;
	private String tencentWb;
	private String weixin;

	public String getPhone() {
		return phone;
	}

	public String getMobile() {
		return mobile;
	}

	public String getEmail() {
		return email;
	}

	public String getQq() {
		return qq;
	}

	public String getQq2() {
		return qq2;
	}

	public String getMsn() {
		return msn;
	}

	public String getSkype() {
		return skype;
	}

	public String getSinaWb() {
		return sinaWb;
	}

	public String getTencentWb() {
		return tencentWb;
	}

	public String getWeixin() {
		return weixin;
	}
}
