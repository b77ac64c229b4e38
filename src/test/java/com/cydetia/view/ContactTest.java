/*
 * Runs the contact screens against the stub server as the phone account: the main list's load,
 * avatars, pull-to-refresh, the reload on return, error handling and row clicks, and the online
 * search. The refresh header's visibility marks a load in progress, so each wait for it to hide
 * waits for the server's answer.
 */
package com.cydetia.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cydetia.mobile.esn.model.personInfo.MContactPerson;
import com.cydetia.view.app.ui.ContactOnlineSearchActivity;
import com.cydetia.view.edangjian.R;
import com.cydetia.view.main.ui.MainActivity;
import com.cydetia.view.me.ui.PersonActivity;
import com.cydetia.view.other.widget.MListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

import stub.StubServer;

public class ContactTest extends AppTest {

	@Test
	public void theListLoadsReloadsAndOpensPeople() throws Exception {
		loginAs("13800000001");
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		final MListView list = (MListView) main.findViewById(R.id.contact_lv);
		final View refreshing = list.findViewById(R.id.header_content);
		waitFor(() -> refreshing.getVisibility() == View.GONE);
		ListAdapter contacts = list.getAdapter();
		// MListView's refresh header and the search header take positions 0 and 1, then come five
		// contacts.
		assertEquals(2 + 5, contacts.getCount());

		// an avatar loads where the server has one; elsewhere the default head stays
		final ImageView withAvatar = (ImageView) contacts.getView(2, null, list).findViewById(R.id.user_icon);
		ImageView without = (ImageView) contacts.getView(3, null, list).findViewById(R.id.user_icon);
		final Drawable head = withAvatar.getDrawable();
		// The avatar loads from another thread, so the test waits for the drawable to change.
		waitFor(() -> withAvatar.getDrawable() != head);
		assertEquals(R.drawable.user_head_def, shadowOf(without.getDrawable()).getCreatedFromResId());

		// pull down at the top reloads
		list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
		// Down at y 10 and up at y 300 at the top is a 290-pixel pull, past MListView's 100.
		list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 300, 0));
		// startListViewRefresh runs during the touch, so the header is visible before any answer.
		assertEquals(View.VISIBLE, refreshing.getVisibility());
		waitFor(() -> refreshing.getVisibility() == View.GONE);

		// coming back loads all users
		list.startListViewRefresh();
		// Showing the header first gives the wait something to see hide; the restart calls
		// MainActivity.onRestart, which forces the fragment's reload.
		controller.pause().stop().restart().start().resume();
		waitFor(() -> refreshing.getVisibility() == View.GONE);
		assertEquals(2 + 5, contacts.getCount());

		// a failed call stops the refresh and shows the error: a new server knows no session
		StubServer.start(new URL(app.getString(R.string.server_url)).getPort());
		list.startListViewRefresh();
		controller.pause().stop().restart().start().resume();
		waitFor(() -> refreshing.getVisibility() == View.GONE);
		waitFor(() -> "Not logged in".equals(ShadowToast.getTextOfLatestToast()));

		// position 1 is the search header, rows start at 2 and open the person
		list.performItemClick(null, 3, 3);
		// Position 3 is the second contact; the person screen is started for a result, with the ID
		// and name as extras.
		Intent person = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(PersonActivity.class.getName(), person.getComponent().getClassName());
		assertEquals("p2", person.getStringExtra("personID"));
		assertEquals("王强", person.getStringExtra("pName"));
		list.performItemClick(null, 1, 1);
		// Clicking the search header at position 1 starts a screen with request code 4097.
		assertEquals(4097, shadowOf(main).getNextStartedActivityForResult().requestCode);

		// the "add" button opens the search
		assertEquals("添加", ((TextView) main.findViewById(R.id.topbar_right)).getText());
		// The top bar's right text opens the online search.
		main.findViewById(R.id.topbar_right).performClick();
		assertEquals(ContactOnlineSearchActivity.class.getName(),
				shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void theSearchListsMatchingPeople() throws Exception {
		loginAs("13800000001");
		ContactOnlineSearchActivity search = Robolectric.setupActivity(ContactOnlineSearchActivity.class);
		((EditText) search.findViewById(R.id.search_et)).setText("王");
		// The top bar's right control runs the search for the typed text.
		search.findViewById(R.id.topbar_right).performClick();
		final ListView found = (ListView) search.findViewById(R.id.search_lv);
		// The adapter is only set once results arrive, so its presence marks the end of the
		// search.
		waitFor(() -> found.getAdapter() != null);
		assertEquals(2, found.getAdapter().getCount());
		View row = found.getAdapter().getView(1, null, found);
		assertEquals("王强", ((TextView) row.findViewById(R.id.user_name)).getText().toString());
		row.performClick();
		// A result row opens the person by ID with a plain start, not for a result.
		assertEquals("p2", shadowOf(search).getNextStartedActivity().getStringExtra("personID"));
	}
}
