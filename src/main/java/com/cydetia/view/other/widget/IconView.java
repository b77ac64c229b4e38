/*
 * Only the layout constructor is added, so it draws exactly as a TextView.
 */
package com.cydetia.view.other.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** An icon drawn as text. */
public class IconView extends TextView {

	public IconView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
