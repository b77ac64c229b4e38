/*
 * Adds a refresh header and an optional load-more footer to a ListView and reports both to one
 * listener. A pull-down, on release, shows the header and calls onRefresh. The caller ends it with
 * stopRefresh, which hides the header and stamps the time. A footer click shows the loading text
 * and calls onLoadMore, and stopLoadMore restores the text.
 */
package com.cydetia.view.other.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cydetia.view.edangjian.R;

import java.text.DateFormat;
import java.util.Date;

/**
 * A list with its own refresh header first: pulling down at the top refreshes, and the load-more footer,
 * when enabled, loads more.
 */
public class MListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private IXListViewListener mListener;
	private View mHeaderContent;
	private TextView mRefreshTime;
	private TextView mFooter;
	private float mDownY;

	public MListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View header = inflate(context, R.layout.view_list_header, null);
		mHeaderContent = header.findViewById(R.id.header_content);
		mRefreshTime = (TextView) header.findViewById(R.id.refresh_time);
		// Not selectable, and it takes adapter position 0, so every other position is shifted by
		// one.
		addHeaderView(header, null, false);
		mFooter = new TextView(context);
		mFooter.setText(R.string.list_load_more);
		mFooter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mFooter.setText(R.string.list_loading);
				// setXListViewListener must have been called first, or this throws.
				mListener.onLoadMore();
			}
		});
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mDownY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && getFirstVisiblePosition() == 0
				&& ev.getY() - mDownY > 100 && mListener != null) {
			// Fires on release at the top after a drag of more than 100 pixels down: down at y 10
			// and up at y 300 gives 290 and refreshes.
			startListViewRefresh();
			mListener.onRefresh();
		}
		return super.dispatchTouchEvent(ev);
	}

	public void startListViewRefresh() {
		mHeaderContent.setVisibility(VISIBLE);
	}

	public void stopRefresh() {
		mHeaderContent.setVisibility(GONE);
		mRefreshTime.setText(DateFormat.getTimeInstance().format(new Date()));
	}

	public void setRefreshTimeVisiable(boolean visible) {
		mRefreshTime.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setPullLoadEnable(boolean enable) {
		if (enable) {
			addFooterView(mFooter, null, false);
		} else {
			removeFooterView(mFooter);
		}
	}

	public void stopLoadMore() {
		mFooter.setText(R.string.list_load_more);
	}
}
