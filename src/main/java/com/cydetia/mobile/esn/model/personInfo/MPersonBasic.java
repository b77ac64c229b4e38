/*
 * Basic profile fields filled from the server's JSON; sex is an Integer, so a value the answer
 * leaves out stays null.
 */
package com.cydetia.mobile.esn.model.personInfo;

public class MPersonBasic {

	private String pName;
	/** 1 for male. */
	private Integer sex;
	private String birth;
	private String desc;

	public String getpName() {
		return pName;
	}

	public Integer getSex() {
		return sex;
	}

	public String getBirth() {
		return birth;
	}

	public String getDesc() {
		return desc;
	}
}
