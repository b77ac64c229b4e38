package com.cydetia.view.other.util;

public class LetterUtil {

	/** Whether the text is one letter from A to Z. */
	public static boolean isLetter(String str) {
		// matches tests the whole text, so "A" passes while "AB" and "a" fail. A null text throws.
		return str.matches("[A-Z]");
	}
}
