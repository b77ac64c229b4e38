package com.cydetia.view.main.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetia.android.base.exception.AppException;
import com.cydetia.mobile.android.tools.ToastUtil;

/**
 * A part of a BaseTopActivity: inflates getContentView(), then runs initData, findView, setListener and
 * processLogic; a click goes to onClickEvent.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

	protected Context mContext;
	protected BaseTopActivity mActivity;
	private View mRootView;

	/** Shows a failed call's message. */
	protected Handler errorHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// msg.obj must be an AppException, as DefaultDataCallbackHandler sends; any other
			// object throws ClassCastException.
			ToastUtil.showMessage(mContext, ((AppException) msg.obj).getMessage());
		}
	};

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = activity;
		// The host must be a BaseTopActivity, or this cast throws on attach.
		mActivity = (BaseTopActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Set before the steps below, since findViewById here reads mRootView.
		mRootView = inflater.inflate(getContentView(), container, false);
		initData(savedInstanceState);
		findView();
		setListener();
		processLogic();
		return mRootView;
	}

	protected abstract int getContentView();

	protected abstract void initData(Bundle savedInstanceState);

	protected abstract void findView();

	protected abstract void setListener();

	protected abstract void processLogic();

	public abstract String getPageID();

	public View findViewById(int id) {
		// Works only from onCreateView on; before that mRootView is null.
		return mRootView.findViewById(id);
	}

	/** Sets the host's top bar left image; a tap on it finishes the host. */
	public void setLeftImage(int resId) {
		mActivity.topbarView.setLeftImage(resId);
		mActivity.topbarView.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.finish();
			}
		});
	}

	/** Reloads all; called when the user comes back to the host. */
	public void onForceRefresh() {
	}

	protected void onClickEvent(View v) {
	}

	@Override
	public void onClick(View v) {
		onClickEvent(v);
	}
}
