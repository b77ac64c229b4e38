/*
 * Builds a new SynchService on every call; nothing is cached.
 */
package com.cydetia.mobile.android.framework.service;

import android.content.Context;

public class BaseServiceFactory {

	public static SynchService getSynchService(Context context) {
		return new SynchService(context);
	}
}
