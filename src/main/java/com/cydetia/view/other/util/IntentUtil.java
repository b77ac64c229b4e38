/*
 * Builds a SENDTO intent on a mailto address with subject and text extras, and starts it through a
 * chooser so the user picks the mail app.
 */
package com.cydetia.view.other.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtil {

	/** Opens the mail chooser with a mail to the address. */
	public static void mailToSomeOne(Context context, String chooserTitle, String to, String subject, String body) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		context.startActivity(Intent.createChooser(intent, chooserTitle));
	}
}
