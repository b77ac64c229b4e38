/*
 * Person endpoints over BaseService.call: login, the session's accounts, and a full profile by ID,
 * each answer parsed by Gson into the type given.
 */
package com.cydetia.view.contact.service;

import android.content.Context;

import com.cydetia.mobile.android.framework.handler.DataCallbackHandler;
import com.cydetia.mobile.android.framework.service.BaseService;
import com.cydetia.mobile.esn.model.personInfo.MPersonAccount;
import com.cydetia.mobile.esn.model.personInfo.MPersonComplete;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class PersonService extends BaseService {

	public PersonService(Context context) {
		super(context);
	}

	/** Logs in; the answer holds "token", "personID" and "communityID". */
	public void login(String account, String password, DataCallbackHandler<?, ?, Map<String, String>> handler) {
		// Any token already cached is still attached, because call reads it for every request.
		call("/login", new TypeToken<Map<String, String>>() {}.getType(), handler,
				"account", account, "password", password);
	}

	/** The logged-in person's accounts. */
	public void findAccounts(DataCallbackHandler<?, ?, List<MPersonAccount>> handler) {
		// No parameters are given, so the body is empty and the person is known only from the
		// cached token.
		call("/accounts", new TypeToken<List<MPersonAccount>>() {}.getType(), handler);
	}

	public void getPersonInfo(String personID, DataCallbackHandler<?, ?, MPersonComplete> handler) {
		// personID goes as a form field; a null one is left out.
		call("/person", MPersonComplete.class, handler, "personID", personID);
	}
}
