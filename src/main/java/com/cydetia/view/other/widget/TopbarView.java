package com.cydetia.view.other.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetia.view.edangjian.R;

/** The bar at the top of a screen: a left image, the title and a right text. */
public class TopbarView extends LinearLayout {

	public TopbarView(Context context) {
		super(context);
		// Inflated into this bar, so the setters below find their views on the bar itself.
		inflate(context, R.layout.view_topbar, this);
	}

	public void setLeftImage(int resId) {
		ImageView left = (ImageView) findViewById(R.id.topbar_left);
		left.setImageResource(resId);
		// Setting an image also makes it visible.
		left.setVisibility(VISIBLE);
	}

	public void setLeftClickListener(OnClickListener listener) {
		// The listener receives the image view with id topbar_left, which screens use in their
		// switch.
		findViewById(R.id.topbar_left).setOnClickListener(listener);
	}

	public void setTitle(int resId) {
		setTitle(getContext().getString(resId));
	}

	public void setTitle(String title) {
		((TextView) findViewById(R.id.topbar_title)).setText(title);
	}
}
