package com.cydetia.view.login.model;

/** A WeChat user. */
public class WXUserInfo {
}
