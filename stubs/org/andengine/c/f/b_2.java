// Stands in for AndEngine's entity.text.Text: keeps its string; its size comes from the font's measure.
package org.andengine.c.f;

public class b_2 extends org.andengine.c.a_2 {
	private final org.andengine.opengl.a.a_2 font;
	private c options;
	private CharSequence text;

	/**
	 * maxChars is ignored; AndEngine throws when the text outgrows it.
	 */
	public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence text, int maxChars, c options,
			org.andengine.opengl.d.e vbom) {
		super(x, y, 0, 0);
		this.font = font;
		this.options = options;
		a(text);
	}

	public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence text, int maxChars,
			org.andengine.opengl.d.e vbom) {
		this(x, y, font, text, maxChars, null, vbom);
	}

	public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence text, org.andengine.opengl.d.e vbom) {
		this(x, y, font, text, text.length(), null, vbom);
	}

	public CharSequence J() {
		return text;
	}

	public void a(CharSequence text) {
		this.text = text;
		float w = font.measure(text);
		boolean wrap = options != null && options.width > 0 && w > options.width;
		width = wrap ? options.width : w;
		// Lines are the width over the wrap width, rounded up; AndEngine breaks at words.
		height = font.size * (wrap ? (int) Math.ceil(w / options.width) : 1);
	}

	public void a(c options) {
		this.options = options;
		a(text);
	}
}
