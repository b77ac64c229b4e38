package com.cydetia.view.login.model;

import com.cydetia.mobile.esn.model.common.MReturnObject;

/** The answer to a WeChat unbinding: message "0" when the person has no other way to log in. */
public class MReturnWXUser<T> extends MReturnObject {
}
