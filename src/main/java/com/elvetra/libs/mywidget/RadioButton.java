/*
 * Draws a material-style radio button straight onto the canvas and runs its own press animation.
 * onTouchEvent sets animState and animStartTime and then invalidates. onDraw uses the elapsed time
 * to size the ripple and thumb, and keeps posting redraws while a phase is running. A release that
 * stays inside the view's bounds toggles the checked state. onDraw shows that state as colors and
 * as a thumb that grows in or shrinks out. onMeasure never reports a size below the minimum
 * dimensions read from resources.
 */
package com.elvetra.libs.mywidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.elvetra.libs.ColorIds;
import com.elvetra.libs.DimenIds;
import com.elvetra.libs.StyleableIds;

/**
 * A radio button implemented in material design.
 * 
 * Include the following string in your layout XML to get a RadioButton: {@code <com.elvetra.libs.mywidget.RadioButton></com.elvetra.libs.mywidget.RadioButton> }
 * 
 */
public class RadioButton extends CompoundButton {

	/**
	 * ripple radius
	 */
	private int rippleRadius;

	/**
	 * stroke width
	 */
	private int strokeWidth;

	/**
	 * onDraw recolors the border and ripple paints on every frame. The thumb paint keeps the
	 * checked color set in the constructor.
	 */
	private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int uncheckedColor;
	private int checkedColor;
	private int minWidth;
	private int minHeight;
	private int borderRadius;
	private int thumbRadius;
	/**
	 * Animation phase read by onDraw. animStartTime is the wall-clock start of that phase.
	 * touchBounds is the view's rectangle in parent coordinates, taken on ACTION_DOWN.
	 */
	private int animState = RadioButton.IDLE;
	static final private int IDLE = 1;
	static final private int PRESSING = 2;
	static final private int UN_PRESSING = 3;
	private long animStartTime;
	private Rect touchBounds;
	private boolean touchMoved;

	/**
	 * Construct radio button
	 * 
	 * @param context
	 *            Context to get resouces
	 */
	public RadioButton(Context context) {
		this(context, null);
	}

	/**
	 * Construct radio button
	 * 
	 * @param context
	 *            Context to get resouces
	 * @param attrs
	 *            AttributeSet to get attributes defined in XML
	 */
	public RadioButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// get attribute from xml
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.RadioButton);
		// When an attribute is absent from XML, the color falls back to the library's resource
		// color.
		uncheckedColor = a.getColor(StyleableIds.RadioButton_radio_color, getResources().getColor(ColorIds.radio_color));
		checkedColor = a.getColor(StyleableIds.RadioButton_radio_checked_color, getResources().getColor(ColorIds.radio_checked_color));
		a.recycle();

		// resources
		minWidth = getResources().getDimensionPixelSize(DimenIds.radio_width);
		minHeight = getResources().getDimensionPixelSize(DimenIds.radio_height);
		borderRadius = getResources().getDimensionPixelSize(DimenIds.radio_border_radius);
		thumbRadius = getResources().getDimensionPixelSize(DimenIds.radio_thumb_radius);
		rippleRadius = getResources().getDimensionPixelSize(DimenIds.radio_ripple_radius);
		strokeWidth = getResources().getDimensionPixelSize(DimenIds.radio_stroke_width);

		// The thumb always uses the checked color. An unchecked button hides it by drawing it with
		// radius 0.
		thumbPaint.setColor(checkedColor);
	}

	/**
	 * Only an EXACTLY spec is honored, and it is raised to at least minWidth. AT_MOST and
	 * UNSPECIFIED both give minWidth. Example: EXACTLY 30 with minWidth 48 gives 48, while EXACTLY
	 * 60 gives 60.
	 */
	private int measureWidth(int widthMeasureSpec) {
		int width = minWidth; // default

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);

		if (widthMode == MeasureSpec.EXACTLY) {
			// Must be this size
			if (widthSize < minWidth) {
				width = minWidth;
			} else {
				width = widthSize;
			}
		}

		return width;
	}

	/**
	 * Same rule as measureWidth, applied to the height and minHeight.
	 */
	private int measureHeight(int heightMeasureSpec) {
		int height = minHeight; // default

		int widthMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(heightMeasureSpec);

		if (widthMode == MeasureSpec.EXACTLY) {
			// Must be this size
			if (widthSize < minHeight) {
				height = minHeight;
			} else {
				height = widthSize;
			}
		}

		return height;
	}

	/**
	 * Keeps the RGB channels and scales alpha to 20% for the ripple. An opaque color with alpha
	 * 255 becomes alpha round(51.0) = 51.
	 */
	private int fadeColor(int color) {
		int ratio = 20; // 20%
		int a = Math.round(Color.alpha(color) * 0.01f * ratio);
		int r = Color.red(color);
		int g = Color.green(color);
		int b = Color.blue(color);
		return Color.argb(a, r, g, b);
	}

	public void refreshState() {
		drawableStateChanged();

		refreshDrawableState();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int currentThumbRadius = isChecked() ? thumbRadius : 0;
		int currentRippleRadius = 0;

		// Milliseconds elapsed in the current phase. Both animations last 200 ms.
		long duration = System.currentTimeMillis() - animStartTime;

		switch (animState) {
		case PRESSING: {
			ripplePaint.setAlpha(255);

			// The ripple grows linearly to rippleRadius over 200 ms, then stays full while the
			// finger is down. Example: rippleRadius 40 at 100 ms gives 100*40/200 = 20.
			// postInvalidate keeps frames coming for the whole press.
			currentRippleRadius = duration < 200 ? Math.round(duration * rippleRadius / 200) : rippleRadius;

			postInvalidate();
		}
			break;
		case UN_PRESSING: {
			if (duration < 200) {
				// Fade-out example: at 100 ms the alpha is 255*100/200 = 127 after long division,
				// and the ripple shrinks back to half its radius.
				int a = Math.round((255 * (200 - duration) / 200));
				ripplePaint.setAlpha(a);
				currentRippleRadius = Math.round(rippleRadius * (200 - duration) / 200);
				// setChecked has already run on ACTION_UP. So a newly checked button grows its
				// thumb from 0, and a newly unchecked one shrinks it to 0.
				currentThumbRadius = isChecked() ? Math.round(duration * thumbRadius / 200) : Math.round(thumbRadius * (200 - duration) / 200);
			} else {
				// After 200 ms the state returns to IDLE. The final postInvalidate draws one more
				// frame in which the ripple is transparent.
				animState = RadioButton.IDLE;
				ripplePaint.setAlpha(0); // no need to draw animation
			}

			postInvalidate();
		}
			break;
		case IDLE:
		default:
			break;
		}

		// pick colors by checked state
		if (isChecked()) {
			ripplePaint.setColor(fadeColor(checkedColor));
			borderPaint.setColor(checkedColor);
			borderPaint.setStyle(Paint.Style.STROKE);
			borderPaint.setStrokeWidth(strokeWidth);

		} else {
			ripplePaint.setColor(fadeColor(uncheckedColor));
			borderPaint.setColor(uncheckedColor);
			borderPaint.setStyle(Paint.Style.STROKE);
			borderPaint.setStrokeWidth(strokeWidth);
		}

		// draw ripple, ripple will be transparent if animation has finished(or has not started)
		canvas.drawCircle(getWidth() / 2, getHeight() / 2, currentRippleRadius, ripplePaint);

		// draw background/border
		canvas.drawCircle(getWidth() / 2, getHeight() / 2, borderRadius, borderPaint);

		// draw thumb
		canvas.drawCircle(getWidth() / 2, getHeight() / 2, currentThumbRadius, thumbPaint);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = measureWidth(widthMeasureSpec);
		int height = measureHeight(heightMeasureSpec);

		// The computed sizes are passed on as EXACTLY, so the base class keeps them unchanged.
		super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A disabled button takes the touch without animating or toggling.
		if (!isEnabled()) {
			return true;
		}
		// super.onTouchEvent is never called. This switch alone handles presses and toggling, and
		// every event is consumed.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			touchMoved = false;

			animState = RadioButton.PRESSING;
			// Bounds are in parent coordinates. ACTION_MOVE adds getLeft and getTop to the event's
			// view-local position so both use the same space.
			touchBounds = new Rect(getLeft(), getTop(), getRight(), getBottom());
			animStartTime = System.currentTimeMillis();

			invalidate();

		}
			break;
		case MotionEvent.ACTION_MOVE: {
			Point eventPoint = new Point(getLeft() + (int) event.getX(), getTop() + (int) event.getY());

			if (!touchBounds.contains(eventPoint.x, eventPoint.y)) {
				// Leaving the bounds cancels the press: the ripple vanishes, and the later
				// ACTION_UP will not toggle.
				touchMoved = true;

				animState = RadioButton.IDLE;
				animStartTime = System.currentTimeMillis();

				invalidate();
			}

		}
			break;
		case MotionEvent.ACTION_CANCEL: {
			animState = RadioButton.IDLE;
			invalidate();
		}
			break;
		case MotionEvent.ACTION_UP: {
			if (!touchMoved) {
				animState = RadioButton.UN_PRESSING;
				// Toggles in both directions, so tapping a checked button unchecks it.
				setChecked(!isChecked());
				animStartTime = System.currentTimeMillis();

				invalidate();
			}

		}
			break;
		}

		return true;
	}

}
