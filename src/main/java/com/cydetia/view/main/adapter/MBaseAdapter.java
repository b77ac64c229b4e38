/*
 * Base for list adapters; it keeps the constructor's context so subclasses can inflate rows.
 */
package com.cydetia.view.main.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

public abstract class MBaseAdapter extends BaseAdapter {

	protected Context mContext;

	public MBaseAdapter(Context context) {
		mContext = context;
	}
}
