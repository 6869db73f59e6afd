/*
 * Image loading listener that fades an image in only once per URL. A static list remembers which
 * URLs have been shown.
 */
package com.elvetra.libs.ads;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class ImageShownListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

    /**
     * Static, so it is shared by every instance for the life of the process. It grows by one entry
     * per distinct URL, and contains scans it linearly.
     */
    static final List shownUrls = Collections.synchronizedList(new LinkedList());
    
    ImageShownListener() {
        
    }

    // fades an image in only the first time its URL is shown
    @Override
    public void onLoadingComplete(String imageUri,
            View view,
            Bitmap loadedImage) {

        // Failed loads are not recorded, so a later successful load still fades in.
        if (loadedImage == null)
            return;

        ImageView imageView = (ImageView) view;
        boolean firstDisplay = !shownUrls.contains(imageUri);
        if (firstDisplay) {
            com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
            shownUrls.add(imageUri);
        }
    }
}
