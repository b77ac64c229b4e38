/*
 * Robolectric tests that open PersonActivity for a person ID after a login and check one profile
 * row. Each test waits until the page's list holds exactly one row, then builds that row and
 * checks which parts are VISIBLE or GONE and what intent each click starts. The person IDs decide
 * what is expected: p4 is viewed as another's page, p1 as the user's own, and p5 has no basic
 * info.
 */
package com.cydetia.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cydetia.view.edangjian.R;
import com.cydetia.view.me.ui.PersonActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PersonTest extends AppTest {

	/** The profile row of the person's page, once loaded. */
	private View open(String personID) throws Exception {
		// The person to show travels as the "personID" extra of the starting intent.
		Intent intent = new Intent(app, PersonActivity.class).putExtra("personID", personID);
		// setup() takes the activity through create, start and resume, so its layout and list
		// exist before the lookup.
		final ListView list = (ListView) Robolectric.buildActivity(PersonActivity.class, intent).setup().get()
				.findViewById(R.id.person_lv);
		// The list is filled later than setup returns. Reading the row before the adapter holds
		// its one item would find nothing, so the test waits for a count of exactly 1.
		waitFor(() -> list.getAdapter().getCount() == 1);
		// A null convertView makes the adapter build a fresh row. Passing the list as parent lets
		// the row's layout params resolve.
		return list.getAdapter().getView(0, null, list);
	}

	/**
	 * Gives VISIBLE, INVISIBLE or GONE. An id missing from the row throws NullPointerException.
	 */
	private static int shown(View row, int id) {
		return row.findViewById(id).getVisibility();
	}

	@Test
	public void anothersPageShowsTheFilledRowsOnly() throws Exception {
		loginAs("13800000001");
		View row = open("p4");
		assertEquals("e党建", ((TextView) row.findViewById(R.id.community_name)).getText());
		// On another's page, empty rows such as position, birthday, mobile and MSN are GONE,
		// filled ones like QQ show, and modify and more are hidden.
		assertEquals(View.GONE, shown(row, R.id.person_pos));
		assertEquals("男", ((TextView) row.findViewById(R.id.user_sex)).getText());
		assertEquals(View.GONE, shown(row, R.id.user_birthday_ll));
		assertEquals("010-12345678", ((TextView) row.findViewById(R.id.home_tel)).getText());
		assertEquals(View.VISIBLE, shown(row, R.id.person_qq_ll));
		assertEquals(View.GONE, shown(row, R.id.person_mobile_ll));
		assertEquals(View.GONE, shown(row, R.id.person_msn_ll));
		assertEquals(View.GONE, shown(row, R.id.modify_info));
		assertEquals(View.GONE, shown(row, R.id.rl_more));
		row.findViewById(R.id.community_net).performClick();
		// getNextStartedActivity consumes the oldest recorded intent, so each click is checked
		// right after it happens.
		assertEquals("http://www.example.com", shadowOf(app).getNextStartedActivity().getStringExtra("web_url"));
	}

	@Test
	public void ownPageShowsEmptyRowsModifyAndMore() throws Exception {
		loginAs("13800000001");
		View row = open("p1");
		// On the user's own page, modify shows and empty rows stay: home_tel_ll is VISIBLE while
		// its value home_tel is GONE.
		assertEquals(View.VISIBLE, shown(row, R.id.modify_info));
		assertEquals(View.VISIBLE, shown(row, R.id.user_intro_ll));
		assertEquals(View.VISIBLE, shown(row, R.id.home_tel_ll));
		assertEquals(View.GONE, shown(row, R.id.home_tel));
		assertEquals("1990-05-01", ((TextView) row.findViewById(R.id.user_birthday)).getText());
		row.findViewById(R.id.tv_more).performClick();
		assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("web_url")
				.startsWith(app.getString(R.string.server_url) + "/form?formID="));
		((ViewGroup) row.findViewById(R.id.person_mobile_ll)).getChildAt(1).performClick();
		assertEquals("tel:13800000001", shadowOf(app).getNextStartedActivity().getDataString());
		row.findViewById(R.id.card_send_msg).performClick();
		assertEquals("smsto:13800000001", shadowOf(app).getNextStartedActivity().getDataString());
		// The email view is looked up inside the contact section, which contains it. A chooser
		// action means the mail intent is wrapped for the user to pick an app.
		row.findViewById(R.id.person_contact_info).findViewById(R.id.person_email).performClick();
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
	}

	@Test
	public void noBasicInfoShowsTheNoticeInBothSections() throws Exception {
		loginAs("13800000001");
		View row = open("p5");
		// With no basic info, the first child of each section is the notice TextView in place of
		// rows.
		assertEquals("暂无信息", ((TextView) ((ViewGroup) row.findViewById(R.id.person_basic_info)).getChildAt(0)).getText());
		assertEquals("暂无信息", ((TextView) ((ViewGroup) row.findViewById(R.id.person_contact_info)).getChildAt(0)).getText());
	}
}
