package com.cydetia.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;

import com.cydetia.view.edangjian.R;
import com.cydetia.view.login.ui.LoginActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.util.function.BooleanSupplier;

import stub.StubServer;

/** Runs the app against the stub server, started anew with its data on the configured address. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected Application app;

	@Before
	public void startServer() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// Only the port of the app's own server_url is used, so the app reaches the stub with no
		// changes. Each new start drops every session.
		StubServer.start(new URL(app.getString(R.string.server_url)).getPort());
	}

	/** Logs in on the login screen. */
	protected LoginActivity login(String account, String password) throws Exception {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		((EditText) login.findViewById(R.id.account_et)).setText(account);
		((EditText) login.findViewById(R.id.password_et)).setText(password);
		// Returns at once. The login answer arrives later on another thread.
		login.findViewById(R.id.login_btn).performClick();
		return login;
	}

	/** Logs in with the test password and waits till the session is there. */
	protected void loginAs(String account) throws Exception {
		final LoginActivity login = login(account, "123456");
		// The login screen finishes once the session is stored.
		waitFor(() -> login.isFinishing());
	}

	/** A swipe right from the left edge. */
	protected static void swipeRight(Activity screen) {
		// Goes from x 10 to x 400 at the same height of 100. Being 390 pixels sideways with no
		// downward travel, it never counts as a pull-down.
		screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 400, 100, 0));
	}

	/** Runs the main looper until the condition holds: server calls answer from other threads. */
	protected static void waitFor(BooleanSupplier condition) throws Exception {
		// Gives up after 10 seconds. Each pass sleeps 10 ms, then runs the callbacks that server
		// threads posted to the main looper.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
