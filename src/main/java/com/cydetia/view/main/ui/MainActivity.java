/*
 * Routes the start of the app: with no cached token it opens LoginActivity and finishes, otherwise
 * it puts AllContactFragment into main_content. Coming back to the screen makes the fragment
 * reload, and the settings row leads to SettingActivity.
 */
package com.cydetia.view.main.ui;

import android.content.Intent;
import android.view.View;

import com.cydetia.android.base.util.StringUtil;
import com.cydetia.view.contact.ui.AllContactFragment;
import com.cydetia.view.edangjian.R;
import com.cydetia.view.login.ui.LoginActivity;
import com.cydetia.view.main.base.BaseTopActivity;
import com.cydetia.view.other.cache.DJCacheUtil;
import com.cydetia.view.setting.ui.SettingActivity;

/**
 * The launcher: the login screen when no one is logged in, else the contacts with a row to the settings.
 */
public class MainActivity extends BaseTopActivity {

	private AllContactFragment contactFragment;

	@Override
	protected void loadLayout() {
		setContentView(R.layout.activity_main);
		topbarView.setTitle(R.string.title_contact);
	}

	@Override
	protected void setListener() {
		findViewById(R.id.setting_rl).setOnClickListener(this);
	}

	@Override
	protected void processLogic() {
		// readToken gives null when no token is stored, which isEmpty counts as empty.
		if (StringUtil.isEmpty(DJCacheUtil.readToken())) {
			startActivity(new Intent(mContext, LoginActivity.class));
			finish();
			// Returning here leaves contactFragment null, so onRestart skips the reload.
			return;
		}
		contactFragment = new AllContactFragment();
		getFragmentManager().beginTransaction().add(R.id.main_content, contactFragment).commit();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (contactFragment != null) {
			contactFragment.onForceRefresh();
		}
	}

	@Override
	protected void onClickEvent(View v) {
		// Only setting_rl is given this listener, so the clicked view needs no check.
		startActivity(new Intent(mContext, SettingActivity.class));
	}

	@Override
	public String getPageID() {
		return "Main";
	}
}
