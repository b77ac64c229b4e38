package com.cydetia.view.other.component.skin;

import com.cydetia.view.main.base.DJApplication;

/**
 * The skin's colours. No skin is installed, so each is its default resource's.
 */
public class ThemeEngine {

	private static final ThemeEngine instance = new ThemeEngine();

	public static ThemeEngine getInstance() {
		return instance;
	}

	/**
	 * Reads through the application, so it works only after DJApplication.onCreate.
	 */
	public int getColor(String name, int defaultColorRes) {
		return DJApplication.getInstance().getResources().getColor(defaultColorRes);
	}
}
