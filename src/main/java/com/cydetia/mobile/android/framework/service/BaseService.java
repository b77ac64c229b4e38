package com.cydetia.mobile.android.framework.service;

import android.content.Context;
import android.os.AsyncTask;

import com.cydetia.android.base.exception.AppException;
import com.cydetia.mobile.android.framework.handler.DataCallbackHandler;
import com.cydetia.mobile.android.framework.provider.httpClient.HttpClientFactory;
import com.cydetia.view.edangjian.R;
import com.cydetia.view.other.cache.DJCacheUtil;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * A service's server calls: the request runs off the main thread, its JSON answer is read as the given
 * type, and the handler is called back on the main thread.
 */
public class BaseService {

	protected Context mContext;

	public BaseService(Context context) {
		mContext = context;
	}

	protected <T> void call(String path, final Type type, final DataCallbackHandler<?, ?, T> handler,
			final String... params) {
		// A false answer skips the request and every later callback, onHandleFinal included.
		if (!handler.onPreExecute()) {
			return;
		}
		// path is appended as it is, so it must start with '/'.
		final String url = mContext.getString(R.string.server_url) + path;
		// The token is read now, on the calling thread, so a later log-in or log-out does not
		// change this request.
		final String session = DJCacheUtil.readToken();
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... v) {
				try {
					return new Gson().fromJson(HttpClientFactory.post(url, session, params), type);
				} catch (AppException e) {
					// Returned, not thrown, so onPostExecute can tell a failure from a result by
					// its type.
					return e;
				}
			}

			@Override
			@SuppressWarnings("unchecked")
			protected void onPostExecute(Object result) {
				if (result instanceof AppException) {
					handler.onError((AppException) result);
				} else {
					handler.onSuccess((T) result);
				}
				// Runs after either outcome.
				handler.onHandleFinal();
			}
		}.execute();
	}
}
