/*
 * Registers itself as the click listener of the back image and three rows, then tells them apart
 * by view id: back closes the screen and each row starts its own screen.
 */
package com.cydetia.view.setting.ui;

import android.content.Intent;
import android.view.View;

import com.cydetia.view.edangjian.R;
import com.cydetia.view.main.base.BaseTopActivity;

/**
 * Settings: rows to bind accounts, switch the language and read about the app.
 */
public class SettingActivity extends BaseTopActivity {

	@Override
	protected void loadLayout() {
		setContentView(R.layout.activity_setting);
		topbarView.setLeftImage(R.drawable.button_back);
		topbarView.setTitle(R.string.title_setting);
	}

	@Override
	protected void setListener() {
		topbarView.setLeftClickListener(this);
		findViewById(R.id.bind_account_rl).setOnClickListener(this);
		findViewById(R.id.language_rl).setOnClickListener(this);
		findViewById(R.id.about_rl).setOnClickListener(this);
	}

	@Override
	protected void onClickEvent(View v) {
		// An id not listed falls through and does nothing; the case labels need the R.id values to
		// be compile-time constants.
		switch (v.getId()) {
		case R.id.topbar_left:
			finish();
			break;
		case R.id.bind_account_rl:
			startActivity(new Intent(mContext, BindAccountActivity.class));
			break;
		case R.id.language_rl:
			startActivity(new Intent(mContext, LanguageSwitchActivity.class));
			break;
		case R.id.about_rl:
			startActivity(new Intent(mContext, AboutActivity.class));
			break;
		}
	}

	@Override
	public String getPageID() {
		return "Setting";
	}
}
