/*
 * Adds nothing to MListView beyond the constructor that layouts need.
 */
package com.cydetia.view.other.widget;

import android.content.Context;
import android.util.AttributeSet;

public class MUListView extends MListView {

	public MUListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
