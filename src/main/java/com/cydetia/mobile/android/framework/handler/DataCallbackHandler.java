package com.cydetia.mobile.android.framework.handler;

import com.cydetia.android.base.exception.AppException;

/**
 * What a service call reports, on the main thread: onPreExecute before the request (false drops it),
 * then onSuccess or onError, then onHandleFinal.
 */
public class DataCallbackHandler<Params, Progress, Result> {

	/**
	 * Runs before the request; return false to skip it, and then no other callback runs.
	 */
	public boolean onPreExecute() {
		return true;
	}

	public void onProgressUpdate(Progress... values) {
	}

	public void onSuccess(Result result) {
	}

	public void onError(AppException e) {
	}

	public void onHandleFinal() {
	}
}
