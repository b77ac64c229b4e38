/*
 * WeChat account endpoints over BaseService.call, both sent with the cached session token.
 */
package com.cydetia.view.login.service;

import android.content.Context;

import com.cydetia.mobile.android.framework.handler.DataCallbackHandler;
import com.cydetia.mobile.android.framework.service.BaseService;
import com.cydetia.mobile.esn.model.common.MReturnObject;
import com.cydetia.view.login.model.MReturnWXUser;
import com.cydetia.view.login.model.WXUserInfo;
import com.google.gson.reflect.TypeToken;

public class WXLoginService extends BaseService {

	public WXLoginService(Context context) {
		super(context);
	}

	/** Binds the WeChat account of WeChat's code to the logged-in person; the message is its nickname. */
	public void bindWX(String code, String companyKey, DataCallbackHandler<?, ?, MReturnObject> handler) {
		// Both values go as form fields. A refusal can come back as a parsed answer with success
		// false, through onSuccess rather than onError.
		call("/wx/bind", MReturnObject.class, handler, "code", code, "companyKey", companyKey);
	}

	public void unBindWX(String username, DataCallbackHandler<?, ?, MReturnWXUser<WXUserInfo>> handler) {
		// The TypeToken keeps the WXUserInfo type argument for Gson; username is the only form
		// field.
		call("/wx/unbind", new TypeToken<MReturnWXUser<WXUserInfo>>() {}.getType(), handler, "username", username);
	}
}
