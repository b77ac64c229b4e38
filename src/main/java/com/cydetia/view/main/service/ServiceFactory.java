/*
 * Builds each service anew for the given context on every call, with nothing cached, so two calls
 * return two separate objects. Screens such as PersonActivity get their services here.
 */
package com.cydetia.view.main.service;

import android.content.Context;

import com.cydetia.view.contact.service.CommunityService;
import com.cydetia.view.contact.service.PersonService;
import com.cydetia.view.login.service.WXLoginService;
import com.cydetia.view.other.component.push.service.PushService;

public class ServiceFactory {

	public static CommunityService getCommunityService(Context context) {
		return new CommunityService(context);
	}

	public static PersonService getPersonService(Context context) {
		return new PersonService(context);
	}

	public static WXLoginService getWXLoginInfoService(Context context) {
		return new WXLoginService(context);
	}

	public static PushService getThePushService(Context context) {
		return new PushService(context);
	}
}
