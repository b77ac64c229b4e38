package com.cydetia.mobile.android.framework.service;

import android.content.Context;

import com.cydetia.mobile.android.framework.handler.DataCallbackHandler;
import com.cydetia.mobile.esn.model.common.MBasicTransInfo;

public class SynchService extends BaseService {

	public SynchService(Context context) {
		super(context);
	}

	/** The basic sync: the server's basic information, asked for without a session. */
	public void basic(DataCallbackHandler<?, ?, MBasicTransInfo> handler) {
		// Goes through call, which adds the cached token as for any other service.
		call("/basic", MBasicTransInfo.class, handler);
	}
}
