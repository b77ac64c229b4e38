/*
 * Writes debug-level messages to Android's log under the given tag.
 */
package com.cydetia.mobile.android.tools.log;

import android.util.Log;

public class Logger {

	public static void D(String tag, String message) {
		Log.d(tag, message);
	}
}
