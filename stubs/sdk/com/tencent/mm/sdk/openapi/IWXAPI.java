/*
 * Stand-in for WeChat's SDK, a sign-in service that no package registry serves: only what the app calls.
 * Requests go to the WeChat app as intents; its answer comes back as an intent to the app's
 * wxapi.WXEntryActivity with the extras "errCode", "code" and "state".
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelmsg.SendAuth;

public class IWXAPI {

	private static final String WECHAT_PACKAGE = "com.tencent.mm";

	private Context context;
	private String appId;

	IWXAPI(Context context, String appId) {
		this.context = context;
		this.appId = appId;
	}

	/** Whether the package manager knows WeChat. */
	public boolean isWXAppInstalled() {
		try {
			context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Only checks installation here; WeChat's SDK also checks the installed version.
	 */
	public boolean isWXAppSupportAPI() {
		return isWXAppInstalled();
	}

	/** Hands the request to WeChat. */
	public boolean sendReq(SendAuth.Req req) {
		context.startActivity(new Intent("com.tencent.mm.AUTH").setPackage(WECHAT_PACKAGE)
				.putExtra("appId", appId).putExtra("scope", req.scope).putExtra("state", req.state)
				.putExtra("package", context.getPackageName()));
		return true;
	}

	/** Reads WeChat's answer. */
	public SendAuth.Resp handleIntent(Intent intent) {
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.errCode = intent.getIntExtra("errCode", -2);
		resp.code = intent.getStringExtra("code");
		resp.state = intent.getStringExtra("state");
		return resp;
	}
}
