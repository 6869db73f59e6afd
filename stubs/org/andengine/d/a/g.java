// Stands in for AndEngine's ui.activity.SimpleBaseGameActivity: a plain View instead of a GL surface.
package org.andengine.d.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

public abstract class g extends Activity {
	protected org.andengine.b.a_2 m_2;
	private final org.andengine.opengl.d.e vbom = new org.andengine.opengl.d.e();
	private final org.andengine.opengl.c.TextureManager textures = new org.andengine.opengl.c.TextureManager();
	private final org.andengine.opengl.a.FontManager fonts = new org.andengine.opengl.a.FontManager();
	private boolean created;

	public abstract org.andengine.b.c.c a();

	protected abstract void b();

	public void c() {
	}

	protected abstract org.andengine.c.c.e d();

	public void e() {
	}

	public void f() {
	}

	public org.andengine.b.a_2 m() {
		return m_2;
	}

	public org.andengine.opengl.d.e n() {
		return vbom;
	}

	public org.andengine.opengl.c.TextureManager o() {
		return textures;
	}

	public org.andengine.opengl.a.FontManager p() {
		return fonts;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_2 = new org.andengine.b.a_2(a());
		// The engine's surface takes every touch while the engine runs, whatever the scene answers.
		setContentView(new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent ev) {
				org.andengine.b.a.a_2 camera = m_2.getCamera();
				float x = ev.getX() * camera.width / Math.max(1, getWidth());
				float y = camera.height - ev.getY() * camera.height / Math.max(1, getHeight());
				m_2.onTouch(ev.getActionMasked(), x, y);
				return true;
			}
		});
	}

	/** Resources and the scene come once the subclass's own onCreate has run, as after a GL surface is made. */
	@Override
	protected void onResume() {
		super.onResume();
		if (isFinishing()) return;
		if (!created) {
			created = true;
			b();
			m_2.setScene(d());
		}
		e();
		m_2.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (!created) return;
		m_2.stop();
		f();
	}

	@Override
	protected void onDestroy() {
		if (created) c();
		super.onDestroy();
	}
}
