/*
 * Null-safe string checks: isEmpty treats null and length zero alike, while isNotBlank also
 * rejects text that is only whitespace.
 */
package com.cydetia.android.base.util;

public class StringUtil {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotBlank(String str) {
		return str != null && str.trim().length() > 0;
	}

	/** null becomes "". */
	public static String filterNull(String str) {
		return str == null ? "" : str;
	}
}
