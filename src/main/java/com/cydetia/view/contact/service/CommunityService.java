/*
 * Wraps two community endpoints in BaseService.call, each with a Gson TypeToken so that generic
 * answers parse into their element types.
 */
package com.cydetia.view.contact.service;

import android.content.Context;

import com.cydetia.mobile.android.framework.handler.DataCallbackHandler;
import com.cydetia.mobile.android.framework.service.BaseService;
import com.cydetia.mobile.esn.model.common.MPageObject;
import com.cydetia.mobile.esn.model.personInfo.MContactPerson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CommunityService extends BaseService {

	public CommunityService(Context context) {
		super(context);
	}

	/** One page of the community's contacts. */
	public void listAllContacts(int page, int count, String communityID,
			DataCallbackHandler<?, ?, MPageObject<MContactPerson>> handler) {
		// Page and count are sent as decimal strings: page 2 and count 20 send page=2&count=20&,
		// plus communityID unless it is null.
		call("/contacts", new TypeToken<MPageObject<MContactPerson>>() {}.getType(), handler,
				"page", String.valueOf(page), "count", String.valueOf(count), "communityID", communityID);
	}

	/** The community's users; with a keyword, only those it matches. */
	public void getAllUsers(String communityID, String keyword, DataCallbackHandler<?, ?, List<MContactPerson>> handler) {
		// A null keyword is left out of the body, while an empty one is sent as keyword=.
		call("/users", new TypeToken<List<MContactPerson>>() {}.getType(), handler,
				"communityID", communityID, "keyword", keyword);
	}
}
