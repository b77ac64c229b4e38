package com.cydetia.view.other.libs.wxlogin.listener;

/** Told WeChat's answer to a bind request. */
public interface IWXBindListener {

	/**
	 * Receives the code carried by WeChat's answer.
	 */
	void onBinded(String code);

	void onCancel();
}
