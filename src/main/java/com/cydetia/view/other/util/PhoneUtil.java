package com.cydetia.view.other.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PhoneUtil {

	/** The app's versionName, or "" when it cannot be read. */
	public static String getCurrentVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Returns an empty string, not null, so callers can show it directly.
			return "";
		}
	}
}
