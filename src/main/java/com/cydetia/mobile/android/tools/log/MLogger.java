/*
 * Each event goes to Android's info log under tag MLogger, as event, a space, then label.
 */
package com.cydetia.mobile.android.tools.log;

import android.content.Context;
import android.util.Log;

/**
 * Logs what the user does.
 */
public class MLogger {

	public static void onEvent(Context context, String event, String label) {
		Log.i("MLogger", event + " " + label);
	}
}
