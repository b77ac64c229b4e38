package com.cydetia.view.other.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cydetia.view.edangjian.R;

/** A hint in place of a list. */
public class HintView extends TextView {

	public HintView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** State 1: no content. */
	public void setState(int state) {
		// Any other state leaves the current text unchanged.
		if (state == 1) {
			setText(R.string.hint_no_content);
		}
	}
}
