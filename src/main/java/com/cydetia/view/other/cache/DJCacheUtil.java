/*
 * Keeps the user's data as strings, ints and booleans in one private preferences file,
 * "user_cache". The string methods reach it through DJApplication.getInstance, the others through
 * the caller's context.
 */
package com.cydetia.view.other.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydetia.view.main.base.DJApplication;

/**
 * The logged-in user's cache, emptied by DJApplication.exitApp.
 */
public class DJCacheUtil {

	public enum ClearType {
		ClearTypeAll
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("user_cache", Context.MODE_PRIVATE);
	}

	public static String read(String key) {
		// Null for a missing key, so readToken is null before login and after clear.
		return prefs(DJApplication.getInstance()).getString(key, null);
	}

	public static void keep(String key, String value) {
		// commit writes at once, so a read right after sees the value.
		prefs(DJApplication.getInstance()).edit().putString(key, value).commit();
	}

	public static int readInt(Context context, String key, int defaultValue) {
		return prefs(context).getInt(key, defaultValue);
	}

	public static void keepBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public static String readToken() {
		return read("token");
	}

	public static String readCommunityID() {
		return read("communityID");
	}

	public static void clear(ClearType type) {
		// Empties every key, token included, whatever the type.
		prefs(DJApplication.getInstance()).edit().clear().commit();
	}
}
