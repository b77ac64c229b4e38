/*
 * A BaseService whose removePushDevice sends the given Baidu user ID as "userID" to "/push/remove"
 * through call, reporting to the handler with no result body.
 */
package com.cydetia.view.other.component.push.service;

import android.content.Context;

import com.cydetia.mobile.android.framework.handler.DataCallbackHandler;
import com.cydetia.mobile.android.framework.service.BaseService;

public class PushService extends BaseService {

	public PushService(Context context) {
		super(context);
	}

	/** Removes the push device from the server. */
	public void removePushDevice(String baiduUserID, DataCallbackHandler<?, ?, Void> handler) {
		call("/push/remove", Void.class, handler, "userID", baiduUserID);
	}
}
