/*
 * Builds and shows an AlertDialog in one chained call: either a titled list whose taps report an
 * index to a listener, or a message with two buttons.
 */
package com.cydetia.mobile.android.framework.component.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

public class DialogUtil {

	public interface OnDialogItemClickListener {
		void onDialogItemClick(int which);
	}

	/** A list of items; the cancel button cancels the dialog. */
	public static void showAlert(Context context, String title, ArrayList<String> items, String cancelText,
			final OnDialogItemClickListener listener, DialogInterface.OnCancelListener cancelListener) {
		// The items are copied to an array for setItems, so a tap on the item at index i reports
		// i.
		new AlertDialog.Builder(context).setTitle(title)
				.setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onDialogItemClick(which);
					}
				}).setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// cancel(), unlike dismiss(), fires the OnCancelListener set below, so the
						// cancel button and the back key both reach cancelListener.
						dialog.cancel();
					}
				}).setOnCancelListener(cancelListener).show();
	}

	public static void showAlert(Context context, String message, String negativeText,
			DialogInterface.OnClickListener negativeListener, String positiveText,
			DialogInterface.OnClickListener positiveListener, boolean cancelable) {
		// Either button listener may be null and the button still closes the dialog; cancelable
		// false stops the back key from closing it.
		new AlertDialog.Builder(context).setMessage(message).setNegativeButton(negativeText, negativeListener)
				.setPositiveButton(positiveText, positiveListener).setCancelable(cancelable).show();
	}
}
