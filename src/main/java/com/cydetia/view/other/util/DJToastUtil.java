/*
 * Passes the message straight to ToastUtil.showMessage with the given context.
 */
package com.cydetia.view.other.util;

import android.content.Context;

import com.cydetia.mobile.android.tools.ToastUtil;

public class DJToastUtil {

	public static void showMessage(Context context, String message) {
		ToastUtil.showMessage(context, message);
	}
}
