package com.cydetia.mobile.android.base.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings, kept across log-outs (the user's cache is DJCacheUtil).
 */
public class CacheAppData {

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("app_data", Context.MODE_PRIVATE);
	}

	/** The stored value, or null when none. */
	public static Object read(Context context, String key) {
		return prefs(context).getString(key, null);
	}

	public static void keep(Context context, String key, Object value) {
		// Values are stored as their String.valueOf text, so a null value is kept as "null", not
		// removed.
		prefs(context).edit().putString(key, String.valueOf(value)).commit();
	}
}
