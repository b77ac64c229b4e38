/*
 * Each instance joins the application's activities list on create and leaves it on destroy.
 * setContentView wraps every layout in a vertical LinearLayout headed by the TopbarView. One
 * ProgressDialog field is shared by progressShow and progressHide.
 */
package com.cydetia.view.main.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetia.view.edangjian.R;
import com.cydetia.view.other.component.skin.ThemeEngine;
import com.cydetia.view.other.widget.TopbarView;

/**
 * A screen under a top bar. onCreate runs addCutomeViews, loadLayout, findView, setListener, refreshTheme
 * and processLogic; a click goes to onClickEvent; a swipe right from the left edge finishes it.
 */
public abstract class BaseTopActivity extends Activity implements View.OnClickListener {

	protected Context mContext;
	protected DJApplication mApplication;
	protected TopbarView topbarView;
	private ProgressDialog progressDialog;
	private boolean swipeBackEnable = true;
	private float swipeStartX = -1;

	@Override
	protected void attachBaseContext(Context newBase) {
		// Every resource lookup goes through the context that DJApplication.applyLanguage returns.
		super.attachBaseContext(DJApplication.applyLanguage(newBase));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		mApplication = (DJApplication) getApplication();
		mApplication.activities.add(this);
		// addCutomeViews must run before loadLayout, because setContentView adds topbarView, which
		// would otherwise still be null.
		addCutomeViews();
		loadLayout();
		findView();
		setListener();
		refreshTheme();
		processLogic();
	}

	@Override
	protected void onDestroy() {
		// Removal comes before super, so the application's list drops a screen as soon as it is
		// destroyed.
		mApplication.activities.remove(this);
		super.onDestroy();
	}

	protected void addCutomeViews() {
		topbarView = new TopbarView(this);
	}

	protected abstract void loadLayout();

	protected void findView() {
	}

	protected void setListener() {
	}

	protected void refreshTheme() {
		topbarView.setBackgroundColor(ThemeEngine.getInstance().getColor("titleColor", R.color.topbar_blue));
	}

	protected void processLogic() {
	}

	protected void onClickEvent(View v) {
	}

	public abstract String getPageID();

	@Override
	public void onClick(View v) {
		onClickEvent(v);
	}

	/** Puts the layout under the top bar. */
	@Override
	public void setContentView(int layoutResID) {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(topbarView);
		// Inflating with root as parent attaches the layout below the bar, so the bar is always
		// the first child.
		View.inflate(this, layoutResID, root);
		super.setContentView(root);
	}

	public void setRightTV(String text) {
		((TextView) topbarView.findViewById(R.id.topbar_right)).setText(text);
	}

	public void setRightClickListener(View.OnClickListener listener) {
		topbarView.findViewById(R.id.topbar_right).setOnClickListener(listener);
	}

	public void setSwipeBackEnable(boolean enable) {
		swipeBackEnable = enable;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (swipeBackEnable && ev.getAction() == MotionEvent.ACTION_DOWN) {
			// Only a press within 50 px of the left edge arms the swipe; any other press resets
			// swipeStartX to -1.
			swipeStartX = ev.getX() < 50 ? ev.getX() : -1;
		} else if (swipeBackEnable && ev.getAction() == MotionEvent.ACTION_UP && swipeStartX >= 0
				&& ev.getX() - swipeStartX > 200) {
			// Closing needs an armed start and a release more than 200 px to its right: a press at
			// x=30 and a release at x=240 move 210, so the screen finishes.
			finish();
		}
		// Every event is still dispatched normally, so the swipe check never consumes a touch.
		return super.dispatchTouchEvent(ev);
	}

	public void progressShow(String message) {
		progressShow(message, true);
	}

	public void progressShow(String message, boolean cancelable) {
		// Any dialog shown before is dismissed first, so only one is tracked; progressHide keeps
		// the reference, and dismissing a dialog that is already closed does nothing.
		progressHide();
		// The dialog is indeterminate; cancelable decides whether the back key closes it.
		progressDialog = ProgressDialog.show(this, null, message, true, cancelable);
	}

	public void progressHide() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
}
