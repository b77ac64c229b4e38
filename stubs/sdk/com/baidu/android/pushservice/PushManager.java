/*
 * Stand-in for Baidu's push SDK, a push service that no package registry serves: only what the app calls.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

public class PushManager {

	/** Stops receiving pushes. */
	public static void stopWork(Context context) {
		// Only logs in this stub; Baidu's SDK stops the push service here.
		Log.i("PushManager", "push stopped for " + context.getPackageName());
	}
}
