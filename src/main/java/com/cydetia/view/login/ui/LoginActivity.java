/*
 * The login button is the only view given this activity as its click listener, so every
 * onClickEvent starts a login with the two fields' current text. On success, the answer's token,
 * personID and communityID are cached for later calls, then MainActivity starts and this screen
 * finishes.
 */
package com.cydetia.view.login.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cydetia.android.base.exception.AppException;
import com.cydetia.mobile.android.framework.handler.DataCallbackHandler;
import com.cydetia.mobile.android.tools.ToastUtil;
import com.cydetia.view.edangjian.R;
import com.cydetia.view.main.base.BaseTopActivity;
import com.cydetia.view.main.service.ServiceFactory;
import com.cydetia.view.main.ui.MainActivity;
import com.cydetia.view.other.cache.DJCacheUtil;

import java.util.Map;

/**
 * Logs in with account and password, then opens the main screen; a refusal shows the server's message.
 */
public class LoginActivity extends BaseTopActivity {

	private EditText account_et;
	private EditText password_et;

	@Override
	protected void loadLayout() {
		setContentView(R.layout.activity_login);
		topbarView.setTitle(R.string.title_login);
	}

	@Override
	protected void findView() {
		account_et = (EditText) findViewById(R.id.account_et);
		password_et = (EditText) findViewById(R.id.password_et);
	}

	@Override
	protected void setListener() {
		// This button is the only view that routes here, so onClickEvent does not check the view
		// id.
		findViewById(R.id.login_btn).setOnClickListener(this);
	}

	@Override
	protected void onClickEvent(View v) {
		ServiceFactory.getPersonService(mContext).login(account_et.getText().toString(),
				password_et.getText().toString(), new DataCallbackHandler<Void, Void, Map<String, String>>() {
					@Override
					public void onSuccess(Map<String, String> user) {
						// The token must be cached before the main screen's calls run, because
						// BaseService reads it as each request is made; a key missing from the
						// answer gives null.
						DJCacheUtil.keep("token", user.get("token"));
						DJCacheUtil.keep("personID", user.get("personID"));
						DJCacheUtil.keep("communityID", user.get("communityID"));
						startActivity(new Intent(mContext, MainActivity.class));
						// Finishing takes the login screen off the stack, so back from the main
						// screen does not return to it.
						finish();
					}

					@Override
					public void onError(AppException e) {
						ToastUtil.showMessage(mContext, e.getMessage());
					}
				});
	}

	@Override
	public String getPageID() {
		return "Login";
	}
}
