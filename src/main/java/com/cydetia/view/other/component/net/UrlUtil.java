/*
 * Appends the person ID, "&size=" and the size to the avatar address; for ID p2 and size 80 the
 * URL ends in "p2&size=80".
 */
package com.cydetia.view.other.component.net;

import com.cydetia.view.edangjian.R;
import com.cydetia.view.main.base.DJApplication;
import com.cydetia.view.main.util.Configuration;

public class UrlUtil {

	public static String getPersonAvatarUrl(String pID, String size) {
		return Configuration.getWebUrl(DJApplication.getInstance(), R.string.avatar_path) + pID + "&size=" + size;
	}
}
