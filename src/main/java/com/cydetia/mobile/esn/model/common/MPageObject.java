package com.cydetia.mobile.esn.model.common;

import java.util.List;

/** One page of a list. */
public class MPageObject<T> {

	/**
	 * Null when the answer has no content field.
	 */
	private List<T> content;

	public List<T> getContent() {
		return content;
	}
}
