/*
 * A contact read by Gson from the server's JSON, with getters only; the online search lists each
 * one by pID and pName.
 */
package com.cydetia.mobile.esn.model.personInfo;

public class MContactPerson {

	private String pID;
	private String pName;
	/** The name's pinyin. */
	private String py;
	private String pos;
	private String dep;

	public String getpID() {
		return pID;
	}

	public String getpName() {
		return pName;
	}

	public String getPy() {
		return py;
	}

	public String getPos() {
		return pos;
	}

	public String getDep() {
		return dep;
	}
}
