package com.cydetia.android.base.exception;

/**
 * A failed call, with the message to show.
 */
public class AppException extends Exception {

	/**
	 * Callers pass either the server's answer body or an I/O exception's text as the message.
	 */
	public AppException(String message) {
		super(message);
	}
}
