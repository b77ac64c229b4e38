/*
 * Robolectric tests for the language and About screens. The first test picks English, saves, and
 * checks that the restart intent brings up MainActivity titled in English. It then shows that a
 * new choice left with the back button is not stored. The second test checks the About screen's
 * text, its agreement and mail intents, and that a right swipe closes it.
 */
package com.cydetia.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cydetia.mobile.android.base.cache.CacheAppData;
import com.cydetia.view.edangjian.R;
import com.cydetia.view.main.ui.MainActivity;
import com.cydetia.view.setting.ui.AboutActivity;
import com.cydetia.view.setting.ui.LanguageSwitchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingTest extends AppTest {

	/**
	 * Reads the top bar title. A screen without topbar_title throws NullPointerException.
	 */
	private static String title(android.app.Activity screen) {
		return ((TextView) screen.findViewById(R.id.topbar_title)).getText().toString();
	}

	@Test
	public void savingALanguageRestartsInItAndBackDiscards() throws Exception {
		LanguageSwitchActivity screen = Robolectric.setupActivity(LanguageSwitchActivity.class);
		// Chinese is checked when the screen first opens.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_zh).getVisibility());
		screen.findViewById(R.id.rl_en).performClick();
		// Tapping the English row moves the check mark away from Chinese before anything is saved.
		assertEquals(View.GONE, screen.findViewById(R.id.iv_zh).getVisibility());
		// The right top-bar button saves and restarts into MainActivity. Building MainActivity
		// from that intent shows the English title "Contacts".
		screen.findViewById(R.id.topbar_right).performClick();
		Intent restart = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
		assertEquals("Contacts", title(Robolectric.buildActivity(MainActivity.class, restart).setup().get()));

		// A fresh screen reads the saved choice, so English is now checked.
		LanguageSwitchActivity again = Robolectric.setupActivity(LanguageSwitchActivity.class);
		assertEquals(View.VISIBLE, again.findViewById(R.id.iv_en).getVisibility());
		again.findViewById(R.id.rl_zh).performClick();
		// Picking Chinese and then leaving by the left button discards it, so the cached
		// "language" stays "en".
		again.findViewById(R.id.topbar_left).performClick();
		assertEquals("en", CacheAppData.read(app, "language"));
	}

	@Test
	public void aboutShowsTheVersionAgreementAndMail() throws Exception {
		AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
		assertEquals("e党建1.0", ((TextView) about.findViewById(R.id.app_name)).getText());
		assertEquals(View.VISIBLE, about.findViewById(R.id.copyRight).getVisibility());
		about.findViewById(R.id.tv_agreement).performClick();
		// This intent is read from the About activity's shadow because the activity itself started
		// it.
		Intent agreement = shadowOf(about).getNextStartedActivity();
		// getIntExtra defaults to 0, so a missing "category" extra fails this check.
		assertEquals(15, agreement.getIntExtra("category", 0));
		assertEquals(app.getString(R.string.server_url) + "/agreement", agreement.getStringExtra("web_url"));
		about.findViewById(R.id.email).performClick();
		// The mail action is a chooser, so the real mailto intent sits inside its EXTRA_INTENT.
		Intent mail = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("mailto:" + app.getString(R.string.company_email), mail.getDataString());
		swipeRight(about);
		assertTrue(about.isFinishing());
	}
}
