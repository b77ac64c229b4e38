/*
 * A Robolectric walk through the app's start in one test. With no session, MainActivity sends the
 * user to LoginActivity. A wrong password leaves that screen open with a toast, while the right
 * one finishes it and leads to MainActivity's contact list. The test then checks that each
 * settings row opens its screen. Each screen is built from the intent the previous one recorded,
 * so the steps must run in this order.
 */
package com.cydetia.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cydetia.mobile.esn.model.personInfo.MContactPerson;
import com.cydetia.view.edangjian.R;
import com.cydetia.view.login.ui.LoginActivity;
import com.cydetia.view.main.ui.MainActivity;
import com.cydetia.view.setting.ui.AboutActivity;
import com.cydetia.view.setting.ui.BindAccountActivity;
import com.cydetia.view.setting.ui.LanguageSwitchActivity;
import com.cydetia.view.setting.ui.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, and the README's start command: the launcher opens the login screen, a wrong password is
 * refused there, the right one shows the community's contacts, and a row leads to the settings.
 */
public class StartTest extends AppTest {

	@Test
	public void startLogsInAndShowsTheContacts() throws Exception {
		MainActivity start = Robolectric.setupActivity(MainActivity.class);
		Intent next = shadowOf(start).getNextStartedActivity();
		// With no session, the first thing MainActivity starts is the login screen.
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

		final LoginActivity refused = login("13800000001", "wrong");
		// Printed only for whoever reads the test output; nothing checks it.
		System.out.println("Screen: " + ((TextView) refused.findViewById(R.id.topbar_title)).getText());
		// The refusal toast comes from the login reply after the click, so the test waits for it
		// before comparing its text.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
		assertFalse(refused.isFinishing());

		final LoginActivity login = login("13800000001", "123456");
		// Only a successful login finishes the screen. Its recorded intent is the one that builds
		// MainActivity.
		waitFor(() -> login.isFinishing());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
		final ListAdapter contacts = ((ListView) main.findViewById(R.id.contact_lv)).getAdapter();
		// Items 0 and 1 are skipped and only items from index 2 are read as MContactPerson. So the
		// wait needs more than two items, and five people give a count of 7.
		waitFor(() -> contacts.getCount() > 2);
		StringBuilder names = new StringBuilder();
		for (int i = 2; i < contacts.getCount(); i++) {
			names.append(((MContactPerson) contacts.getItem(i)).getpName()).append(' ');
		}
		System.out.println("Screen: " + ((TextView) main.findViewById(R.id.topbar_title)).getText() + ": " + names);
		// Each name is followed by a space, hence the trailing one.
		assertEquals("王丽 王强 李娜 张伟 陈静 ", names.toString());

		main.findViewById(R.id.setting_rl).performClick();
		Intent settings = shadowOf(main).getNextStartedActivity();
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
		// Rows and screens pair by index: the click on rows[i] must start screens[i].
		int[] rows = { R.id.bind_account_rl, R.id.language_rl, R.id.about_rl };
		Class<?>[] screens = { BindAccountActivity.class, LanguageSwitchActivity.class, AboutActivity.class };
		for (int i = 0; i < rows.length; i++) {
			setting.findViewById(rows[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
