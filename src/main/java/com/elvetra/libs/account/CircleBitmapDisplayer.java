/*
 * Displays a loaded bitmap as a circle inside an ImageView for the image loader. display() reads
 * the view size, sets the circle's centre and radius, and picks the largest centred square of the
 * bitmap. createCircleBitmap() scales that square to the view, masks it to the circle and can add
 * a border ring. Centre and radius live in fields that each display() call overwrites.
 */
package com.elvetra.libs.account;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class CircleBitmapDisplayer implements com.nostra13.universalimageloader.core.display.BitmapDisplayer {
    /**
     * Circle radius in pixels, recomputed in display() while autoRadius is true.
     */
    private float radius;
    private float centerX;
    private float centerY;
    /**
     * Width of the border ring in pixels. At 0 no ring is drawn; otherwise the image circle
     * shrinks by this amount.
     */
    private float borderWidth = 0;
    private int borderColor = Color.BLACK;

    /**
     * The only constructor shown sets this to true, so the radius follows the view size.
     */
    private boolean autoRadius = false;
    private boolean centered = true;

    public CircleBitmapDisplayer() {
        this.autoRadius = true;
    }

    /**
     * Draws a filled circle of radius minus borderWidth, then draws the bitmap's src region scaled
     * into dst with SRC_IN. Only pixels over the circle remain, on a transparent widthDst by
     * heightDst ARGB_8888 bitmap.
     */
    public static Bitmap createCircleBitmap(Bitmap bitmap
    							, float centerX
    							, float centerY
								, float radius
								, Rect src
								, RectF dst
								, int widthDst
								, int heightDst
								, float borderWidth
								, int borderColor) {
        Bitmap rtnBitmap = Bitmap.createBitmap(widthDst, heightDst,Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rtnBitmap);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // The paint has its default opaque colour here; only its alpha matters, because it becomes
        // the mask that SRC_IN keeps.
        canvas.drawCircle(centerX, centerY, radius - borderWidth, paint);

        // Mode.SRC_IN : Keep bitmap inside circle
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // src is scaled to fill dst, so a non-square dst stretches the square crop.
        canvas.drawBitmap(bitmap, src, dst, paint);

        // draw border
        if (0 < borderWidth) {
            paint.setXfermode(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            paint.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so a path at radius - borderWidth/2 makes the ring
            // meet the image circle. For example, radius 50 and border 4 put the path at 48, and
            // the ring spans 46 to 50.
            canvas.drawCircle(centerX, centerY, radius - borderWidth / 2, paint);
        }

        return rtnBitmap;
    }

    @Override
    public void display(Bitmap bitmap, com.nostra13.universalimageloader.core.imageaware.ImageAware imageAware, com.nostra13.universalimageloader.core.assist.LoadedFrom loadedFrom) {
        // Only ImageViewAware is accepted; any other ImageAware throws before any drawing.
        if(!(imageAware instanceof com.nostra13.universalimageloader.core.imageaware.ImageViewAware)){
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }

        int widthView = imageAware.getWidth();
        int heightView = imageAware.getHeight();

        int widthBitmap = bitmap.getWidth();
        int heightBitmap = bitmap.getHeight();

        Rect src;
        RectF dst;

        if (this.centered) {
            // Float division keeps half-pixel centres; a 101-pixel-wide view gives 50.5.
            this.centerX = widthView / 2.0F;
            this.centerY = heightView / 2.0F;
        }

        if (this.autoRadius) {
            if (this.centered) {
                // The radius is half of the smaller view side, so a 120x80 view gives radius 40.
                this.radius = widthView < heightView ? widthView / 2.0F : heightView / 2.0F;
            } else {
                this.radius = Math.min(centerX < widthView - centerX ? centerX : widthView - centerX
						             , centerY < heightView - centerY ? centerX : heightView - centerY);
            }
        }

        // source rectangle
        if (widthBitmap < heightBitmap) {
            // portrait (ex: 600x800)
            src = new Rect(0
						 , (heightBitmap - widthBitmap)/2
						 , widthBitmap
						 , (heightBitmap - widthBitmap)/2 + widthBitmap);
        } else {
            // landscape or square (ex: 800x600)
            src = new Rect((widthBitmap - heightBitmap)/2
						 , 0
						 , (widthBitmap - heightBitmap)/2 + heightBitmap
						 , heightBitmap);
        }

        // destination rectangle
        dst = new RectF(0, 0, widthView, heightView);

        // For a 600x800 bitmap the crop is Rect(0, 100, 600, 700), a 600x600 square. An 800x600
        // bitmap gives Rect(100, 0, 700, 600). The square is then scaled to the whole view.
        Bitmap bb = createCircleBitmap(bitmap
        							 , this.centerX
        							 , this.centerY
        							 , this.radius
        							 , src
        							 , dst
        							 , widthView
        							 , heightView
        							 , this.borderWidth
        							 , this.borderColor);

        // The view gets a new circular bitmap; the loaded bitmap itself is not drawn on.
        imageAware.setImageBitmap(bb);
    }
}
