package com.cydetia.view.other.component.push;

import android.content.Context;

/**
 * What the push service keeps in the app's preferences.
 */
public class PushCacheManager {

	private Context mContext;

	private PushCacheManager(Context context) {
		mContext = context;
	}

	public static PushCacheManager getInstance(Context context) {
		// Returns a new manager on each call. The value lives in the "push" file, which
		// DJCacheUtil.clear never empties.
		return new PushCacheManager(context);
	}

	/** The Baidu push user ID, or null. */
	public String getBDUserID() {
		return mContext.getSharedPreferences("push", Context.MODE_PRIVATE).getString("bdUserID", null);
	}
}
