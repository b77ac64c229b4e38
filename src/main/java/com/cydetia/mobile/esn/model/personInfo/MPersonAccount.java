package com.cydetia.mobile.esn.model.personInfo;

/** A way the person logs in. */
public class MPersonAccount {

	/** "PHONE" or "WECHAT". */
	private String type;
	private String nickName;
	private String username;

	/**
	 * Null when the answer leaves type out.
	 */
	public String getType() {
		return type;
	}

	public String getNickName() {
		return nickName;
	}

	public String getUsername() {
		return username;
	}
}
