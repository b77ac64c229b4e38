/*
 * Drives BindAccountActivity against the stub server through login, WeChat and phone binding, and
 * unbinding. Helpers fake the outside world: installWeChat registers the WeChat package with
 * Robolectric's package manager, answer plays WeChat's reply through WXEntryActivity, and unbind
 * picks the first dialog item and confirms. Each test first waits until the screen shows the
 * account it already has.
 */
package com.cydetia.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.cydetia.mobile.android.framework.provider.httpClient.HttpClientFactory;
import com.cydetia.view.edangjian.R;
import com.cydetia.view.edangjian.wxapi.WXEntryActivity;
import com.cydetia.view.login.ui.LoginActivity;
import com.cydetia.view.other.cache.DJCacheUtil;
import com.cydetia.view.other.component.webview.ui.WebActivity;
import com.cydetia.view.setting.ui.BindAccountActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BindAccountTest extends AppTest {

	/** The screen once the accounts are read; "done" is the view that shows when they are there. */
	private BindAccountActivity open(String account, int done) throws Exception {
		loginAs(account);
		final BindAccountActivity screen = Robolectric.setupActivity(BindAccountActivity.class);
		// The accounts arrive from another thread, so the screen is only ready once this view
		// shows.
		waitFor(() -> screen.findViewById(done).getVisibility() == View.VISIBLE);
		return screen;
	}

	private void installWeChat() {
		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		shadowOf(app.getPackageManager()).installPackage(wechat);
	}

	/** WeChat's answer to the bind request, with the code. */
	private void answer(BindAccountActivity screen, String code) {
		screen.findViewById(R.id.bind_wx_rl).performClick();
		// The bind click must start an activity aimed at the WeChat package; its "state" is echoed
		// back below.
		Intent request = shadowOf(app).getNextStartedActivity();
		assertEquals("com.tencent.mm", request.getPackage());
		// errCode 0 marks success, and the state is copied from the request so the answer matches
		// it.
		Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("errCode", 0).putExtra("code", code)
				.putExtra("state", request.getStringExtra("state"))).setup();
	}

	private void unbind(BindAccountActivity screen) {
		screen.findViewById(R.id.bind_wx_rl).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// The latest dialog after the item click is confirmed with its positive button.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void phoneBoundOnlyAndBindingAPhone() throws Exception {
		BindAccountActivity phoneOnly = open("13800000001", R.id.tv_phone_done);
		// A phone-only account hides the phone bind arrow and shows WeChat unbound.
		assertEquals(View.GONE, phoneOnly.findViewById(R.id.iv_phone_bind).getVisibility());
		assertEquals(View.GONE, phoneOnly.findViewById(R.id.tv_wx_done).getVisibility());

		final BindAccountActivity wechatOnly = open("wx_lina", R.id.tv_wx_done);
		assertEquals(View.VISIBLE, wechatOnly.findViewById(R.id.iv_phone_bind).getVisibility());
		wechatOnly.findViewById(R.id.bind_phone_rl).performClick();
		Intent page = shadowOf(wechatOnly).getNextStartedActivityForResult().intent;
		// Does what the web form would: posts the phone to the page's address directly, before the
		// page is shown.
		HttpClientFactory.post(page.getStringExtra("web_url"), null, "phone", "13900000003");
		WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
		web.finish();
		// The result code that WebActivity set on finish is passed back, so the phone row can turn
		// to done.
		shadowOf(wechatOnly).receiveResult(page, shadowOf(web).getResultCode(), null);
		waitFor(() -> wechatOnly.findViewById(R.id.tv_phone_done).getVisibility() == View.VISIBLE);
	}

	@Test
	public void bindingWeChat() throws Exception {
		final BindAccountActivity screen = open("13800000001", R.id.tv_phone_done);
		installWeChat();
		answer(screen, "code-wangli");
		waitFor(() -> screen.findViewById(R.id.tv_wx_done).getVisibility() == View.VISIBLE);
		// The server's account list for this token now includes the newly bound WeChat account.
		assertTrue(HttpClientFactory.post(app.getString(R.string.server_url) + "/accounts", DJCacheUtil.readToken())
				.contains("wx_wangli"));
		// Waits for the bind's dialog to close, so the next dialog found is the unbind one.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		unbind(screen);
		waitFor(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, screen.findViewById(R.id.tv_wx_done).getVisibility());
	}

	@Test
	public void bindingFails() throws Exception {
		BindAccountActivity screen = open("13800000001", R.id.tv_phone_done);
		screen.findViewById(R.id.bind_wx_rl).performClick();
		// Without the WeChat package the click only shows the not-installed toast.
		assertEquals("未安装微信或版本不支持", ShadowToast.getTextOfLatestToast());
		installWeChat();
		answer(screen, "code-wangqiang");
		// A code that the stub already binds to another account gives an error toast and leaves
		// WeChat unbound.
		waitFor(() -> "该微信已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, screen.findViewById(R.id.tv_wx_done).getVisibility());
		// Restarts the stub with fresh data; after this only the dialog's closing is checked.
		startServer();
		answer(screen, "code-wangli");
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void unbindingTheOnlyLoginLogsOut() throws Exception {
		// Seeds the Baidu push user ID, under the key PushCacheManager.getBDUserID reads, for the
		// logout path.
		app.getSharedPreferences("push", 0).edit().putString("bdUserID", "bd-lina").commit();
		final BindAccountActivity screen = open("wx_lina", R.id.tv_wx_done);
		unbind(screen);
		waitFor(() -> screen.isFinishing());
		// Removing the only login finishes the screen, opens LoginActivity and clears the token.
		assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertNull(DJCacheUtil.readToken());
		assertEquals(View.GONE, screen.findViewById(R.id.tv_wx_done).getVisibility());
	}
}
