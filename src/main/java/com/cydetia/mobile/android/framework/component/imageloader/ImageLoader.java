package com.cydetia.mobile.android.framework.component.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class ImageLoader {

	/**
	 * Loads the image off the main thread and sets it; when there is none, the view keeps what it shows.
	 */
	public static void displayImage(final String url, final ImageView imageView) {
		new Thread() {
			@Override
			public void run() {
				try (InputStream in = new URL(url).openStream()) {
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					// decodeStream gives null for data that is not an image, and then nothing is
					// posted.
					if (bitmap != null) {
						// Views may only be touched on the main thread, hence the post.
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								imageView.setImageBitmap(bitmap);
							}
						});
					}
				} catch (Exception e) {
					// no image
				}
			}
		}.start();
	}
}
