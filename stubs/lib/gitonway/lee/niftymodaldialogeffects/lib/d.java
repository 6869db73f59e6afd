// Stand-in for NiftyDialogEffects' NiftyDialogBuilder under its ProGuard names: a plain dialog with
// a title, a message, a custom view and two buttons; icon, duration and effect are not drawn.
package lib.gitonway.lee.niftymodaldialogeffects.lib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class d extends Dialog {
	private final TextView title;
	private final TextView message;
	private final FrameLayout custom;
	private final Button button1;
	private final Button button2;
	private View customView;

	private d(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		title = new TextView(context);
		message = new TextView(context);
		custom = new FrameLayout(context);
		LinearLayout buttons = new LinearLayout(context);
		button1 = new Button(context);
		button2 = new Button(context);
		buttons.addView(button1, new LinearLayout.LayoutParams(0, -2, 1));
		buttons.addView(button2, new LinearLayout.LayoutParams(0, -2, 1));
		root.addView(title);
		root.addView(message);
		root.addView(custom);
		root.addView(buttons);
		b((CharSequence) null);
		c((CharSequence) null);
		d((CharSequence) null);
		setContentView(root);
	}

	/** getInstance. */
	public static d a(Context context) {
		return new d(context);
	}

	/** withTitle. */
	public d a(CharSequence text) {
		title.setText(text);
		return this;
	}

	/** withMessage; null hides it. */
	public d b(CharSequence text) {
		return show(message, text);
	}

	/** withButton1Text; null hides the button. */
	public d c(CharSequence text) {
		return show(button1, text);
	}

	/** withButton2Text; null hides the button. */
	public d d(CharSequence text) {
		return show(button2, text);
	}

	private d show(TextView view, CharSequence text) {
		view.setText(text);
		view.setVisibility(text == null ? View.GONE : View.VISIBLE);
		return this;
	}

	/** withIcon. */
	public d a(Drawable icon) {
		return this;
	}

	/** isCancelableOnTouchOutside. */
	public d a(boolean cancelable) {
		setCanceledOnTouchOutside(cancelable);
		return this;
	}

	/** withDuration. */
	public d a(int duration) {
		return this;
	}

	/** withEffect. */
	public d a(c effect) {
		return this;
	}

	/** setCustomView: inflates the layout into the dialog. */
	public d a(int layout, Context context) {
		custom.removeAllViews();
		customView = LayoutInflater.from(context).inflate(layout, custom, false);
		custom.addView(customView);
		return this;
	}

	/** The custom view's root. */
	public View a() {
		return customView;
	}

	/** setButton1Click. */
	public d a(View.OnClickListener listener) {
		button1.setOnClickListener(listener);
		return this;
	}

	/** setButton2Click. */
	public d b(View.OnClickListener listener) {
		button2.setOnClickListener(listener);
		return this;
	}
}
