/*
 * Reads WeChat's answer from the launching intent through the API built with
 * Configuration.getWeChat, passes it to the application's listener list, and finishes in every
 * case.
 */
package com.cydetia.view.edangjian.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.cydetia.view.main.base.DJApplication;
import com.cydetia.view.main.util.Configuration;
import com.cydetia.view.other.libs.wxlogin.listener.IWXBindListener;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * Where WeChat answers: the answer to a bind request (state "bind") goes to the waiting listeners, then
 * the screen closes.
 */
public class WXEntryActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SendAuth.Resp resp = WXAPIFactory.createWXAPI(this, Configuration.getWeChat(this)).handleIntent(getIntent());
		if ("bind".equals(resp.state)) {
			List<IWXBindListener> listeners = ((DJApplication) getApplication()).getWxListeners();
			for (IWXBindListener listener : listeners) {
				// An errCode of 0 passes the answer's code to onBinded; any other errCode reaches
				// onCancel instead.
				if (resp.errCode == 0) {
					listener.onBinded(resp.code);
				} else {
					listener.onCancel();
				}
			}
			// Clearing after the loop means each listener hears one answer only, so a later bind
			// must register its listener again.
			listeners.clear();
		}
		finish();
	}
}
