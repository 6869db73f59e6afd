/*
 * Configures the image loader with a 1 MB memory cache and a single loading thread. Its display
 * options draw images as circles through CircleBitmapDisplayer and use the user icon while
 * loading, for an empty URI and on failure. displayImage() loads a URL into an ImageView with
 * those options.
 */
package com.elvetra.libs.account;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.elvetra.libs.Drawables;

public class ImageLoaderHelper {
	ImageLoaderConfiguration loaderConfig;
	DisplayImageOptions displayOptions;
	ImageLoader imageLoader;

	public ImageLoaderHelper(final Context context) {
		// setup image loader
		loaderConfig = new ImageLoaderConfiguration.Builder(context)
		.memoryCacheSize(1048576)
		.threadPoolSize(1)
		.build();

		// Memory and disk caching are both on, and ARGB_8888 matches the config of the bitmap that
		// CircleBitmapDisplayer creates.
		displayOptions = new DisplayImageOptions.Builder()
		.displayer(new CircleBitmapDisplayer())
		.showImageOnLoading(android.R.color.transparent)
		.showImageForEmptyUri(Drawables.ic_user)
		.showImageOnLoading(Drawables.ic_user)
		.showImageOnFail(Drawables.ic_user)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.bitmapConfig(Bitmap.Config.ARGB_8888)
		.build();

		// getInstance() returns the library's single loader, so every helper configures and uses
		// that same instance.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(loaderConfig);
	}

	public void displayImage(final String url
						   , final ImageView imageView) {
		imageLoader.displayImage(url, imageView, displayOptions);
	}

}
