package com.cydetia.mobile.esn.model.common;

/** The answer of the basic sync. */
public class MBasicTransInfo {
}
