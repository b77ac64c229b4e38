/*
 * Read-only holder filled by Gson as the card part of MPersonComplete; each getter returns its
 * field as received, and null when the answer leaves it out.
 */
package com.cydetia.mobile.esn.model.personInfo;

/** A person's business card. */
public class MPersonCard {

	private String company;
	private String pos;
	private String dep;
	private String email;
	private String phone;
	private String mobile;
	private String addr;
	private String web;

	public String getCompany() {
		return company;
	}

	public String getPos() {
		return pos;
	}

	public String getDep() {
		return dep;
	}

	public String getEmail() {
		return email;
	}

	public String getPhone() {
		return phone;
	}

	public String getMobile() {
		return mobile;
	}

	public String getAddr() {
		return addr;
	}

	public String getWeb() {
		return web;
	}
}
