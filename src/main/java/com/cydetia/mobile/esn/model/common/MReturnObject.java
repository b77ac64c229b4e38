package com.cydetia.mobile.esn.model.common;

public class MReturnObject {

	private boolean success;
	private String message;
	/** Why it failed: 0 when the WeChat account is bound to someone else. */
	private int failType;

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * A missing failType reads as 0, the same as bound to someone else.
	 */
	public int getFailType() {
		return failType;
	}
}
