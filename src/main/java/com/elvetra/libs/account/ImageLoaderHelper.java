package com.elvetra.libs.account;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.d.a.b.d_2;
import com.d.a.b.f_2;
import com.d.a.b.g_2;
import com.elvetra.libs.Drawables;

public class ImageLoaderHelper {
	com.d.a.b.h loaderConfig;
	d_2 displayOptions;
	g_2 imageLoader;

	public ImageLoaderHelper(final Context context) {
		// setup image loader
		loaderConfig = new com.d.a.b.j(context)
		.c(1048576)
		.a(1)
		.b();

		// Built once and reused for every displayImage call. CircleBitmapDisplayer crops each
		// image to a circle.
		displayOptions = new f_2()
		.a(new CircleBitmapDisplayer())
		.a(android.R.color.transparent)
		.b(Drawables.ic_user)
		.a(Drawables.ic_user)
		.c(Drawables.ic_user)
		.b(true)
		.c(true)
		.a(Bitmap.Config.ARGB_8888)
		.a();

		// The configuration is applied to the shared loader in the constructor, before any display
		// call.
		imageLoader = g_2.a();
		imageLoader.a(loaderConfig);
	}

	public void displayImage(final String url
						   , final ImageView imageView) {
		imageLoader.a(url, imageView, displayOptions);
	}

}
