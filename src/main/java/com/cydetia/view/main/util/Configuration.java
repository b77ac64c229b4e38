package com.cydetia.view.main.util;

import android.content.Context;

import com.cydetia.view.edangjian.R;

/**
 * The build's settings, kept as string resources; a switch is "true" or "false".
 */
public class Configuration {

	/** The server's address followed by the path. */
	public static String getWebUrl(Context context, int pathRes) {
		return context.getString(R.string.server_url) + context.getString(pathRes);
	}

	public static String getQueryInformationUrl(Context context, String formID) {
		// The form ID is appended as it is, with no encoding.
		return getWebUrl(context, R.string.query_information_path) + formID;
	}

	public static boolean isCustomization(Context context) {
		return isCustomizationSupport(context, R.string.customization_switch);
	}

	public static boolean isCustomizationSupport(Context context, int switchRes) {
		// Only "true", in any letter case, turns a switch on. Any other text reads as off.
		return Boolean.parseBoolean(context.getString(switchRes));
	}

	public static boolean isWXLoginSupport(Context context, int switchRes) {
		return isCustomizationSupport(context, switchRes);
	}

	/** The WeChat app ID. */
	public static String getWeChat(Context context) {
		return context.getString(R.string.wechat_app_id);
	}

	public static String getCompanyKey(Context context) {
		return context.getString(R.string.company_key);
	}
}
