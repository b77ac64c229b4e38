package com.cydetia.mobile.android.framework.provider.httpClient;

import com.cydetia.android.base.exception.AppException;
import com.cydetia.view.other.cache.DJCacheUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The HTTP client the services share. A request carries the logged-in session, the cached token, as it
 * stood when the call was made.
 */
public class HttpClientFactory {

	/**
	 * Posts the name/value pairs (null values left out) and returns the answer; a refusal throws the
	 * server's message.
	 */
	public static String post(String url, String session, String... params) throws AppException {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setDoOutput(true);
			// With no session the token header is left off.
			if (session != null) {
				connection.setRequestProperty("token", session);
			}
			StringBuilder body = new StringBuilder();
			// params must be name, value pairs; an odd count fails on the last name.
			for (int i = 0; i < params.length; i += 2) {
				if (params[i + 1] != null) {
					// Names go unencoded and each pair ends with '&', e.g. "a","1","b","x y" gives
					// a=1&b=x+y&.
					body.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8")).append('&');
				}
			}
			connection.getOutputStream().write(body.toString().getBytes("UTF-8"));
			// Any code but 200 counts as a refusal, other 2xx codes included.
			boolean ok = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
			try (InputStream in = ok ? connection.getInputStream() : connection.getErrorStream()) {
				String answer = new String(in.readAllBytes(), "UTF-8");
				if (!ok) {
					throw new AppException(answer);
				}
				return answer;
			}
		} catch (IOException e) {
			// Network and I/O failures reach callers as AppException with the exception's text as
			// message.
			throw new AppException(e.toString());
		}
	}

	/** Ends the logged-in session. */
	public static void removeSession() {
		DJCacheUtil.keep("token", null);
	}
}
