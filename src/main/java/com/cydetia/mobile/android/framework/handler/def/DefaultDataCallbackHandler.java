package com.cydetia.mobile.android.framework.handler.def;

import android.os.Handler;

import com.cydetia.android.base.exception.AppException;
import com.cydetia.mobile.android.framework.handler.DataCallbackHandler;

/**
 * Hands a failed call's exception to the error handler, when there is one, to show it.
 */
public class DefaultDataCallbackHandler<Params, Progress, Result> extends DataCallbackHandler<Params, Progress, Result> {

	private Handler errorHandler;

	/**
	 * With no error handler, a failure is dropped without showing anything.
	 */
	public DefaultDataCallbackHandler() {
	}

	public DefaultDataCallbackHandler(Handler errorHandler) {
		this.errorHandler = errorHandler;
	}

	@Override
	public void onError(AppException e) {
		if (errorHandler != null) {
			// what is 0 and obj is the exception, which BaseFragment's errorHandler casts back to
			// AppException.
			errorHandler.obtainMessage(0, e).sendToTarget();
		}
	}
}
