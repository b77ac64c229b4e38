/*
 * Holds the one application object in a static field, set in onCreate, that DJCacheUtil and
 * UrlUtil fetch through getInstance when they have no context of their own. It also keeps the
 * screens that exitApp finishes after emptying the user cache, and the WeChat bind listeners that
 * getWxListeners hands out.
 */
package com.cydetia.view.main.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.cydetia.mobile.android.base.cache.CacheAppData;
import com.cydetia.view.main.ui.MainActivity;
import com.cydetia.view.other.cache.DJCacheUtil;
import com.cydetia.view.other.libs.wxlogin.listener.IWXBindListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DJApplication extends Application {

	/**
	 * Null until onCreate runs, so getInstance, and every DJCacheUtil call that relies on it,
	 * needs the application created first.
	 */
	private static DJApplication instance;

	/** The open screens. */
	List<Activity> activities = new ArrayList<Activity>();

	private List<IWXBindListener> wxListeners = new ArrayList<IWXBindListener>();

	public static DJApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	/** The context in the stored language, "zh" when none. */
	static Context applyLanguage(Context context) {
		Object language = CacheAppData.read(context, "language");
		// A copy of the configuration, so only the locale changes: with nothing stored the result
		// uses Locale("zh"), and the passed context keeps its own settings.
		Configuration config = new Configuration(context.getResources().getConfiguration());
		config.setLocale(new Locale(language == null ? "zh" : (String) language));
		return context.createConfigurationContext(config);
	}

	/** Restarts at MainActivity, in the stored language, with the old screens cleared. */
	public void exitToMainActivity(Context context) {
		Intent intent = new Intent(context, MainActivity.class);
		// NEW_TASK lets a context that is not an activity start the screen; CLEAR_TASK drops the
		// task's existing activities, so MainActivity is left alone on it.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
	}

	/** Clears the user's cache and finishes every open screen. */
	public void exitApp(DJCacheUtil.ClearType type) {
		DJCacheUtil.clear(type);
		for (Activity activity : activities) {
			activity.finish();
		}
	}

	public List<IWXBindListener> getWxListeners() {
		return wxListeners;
	}
}
