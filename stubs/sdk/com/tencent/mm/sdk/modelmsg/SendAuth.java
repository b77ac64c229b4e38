/*
 * Stand-in for WeChat's SDK, a sign-in service that no package registry serves: only what the app calls.
 */
package com.tencent.mm.sdk.modelmsg;

public class SendAuth {

	/** A request to WeChat for the user's consent. */
	public static class Req {
		public String scope;
		public String state;
	}

	/** WeChat's answer: errCode 0 with the code on consent, else refused or cancelled. */
	public static class Resp {
		public int errCode;
		public String code;
		public String state;
	}
}
