// Stands in for AndEngine's entity.Entity (AnchorCenter: the position is the centre, y points up); no drawing.
package org.andengine.c;

import org.andengine.b.b.IUpdateHandler;
import org.andengine.c.a.IEntityModifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 implements c_2 {
	protected float x, y, width, height, scaleX = 1, scaleY = 1, rotation, alpha = 1;
	protected int color = 0xFFFFFFFF;
	protected boolean visible = true;
	private int zIndex;
	private a_2 parent;
	private final List<a_2> children = new ArrayList<>();
	private final List<IUpdateHandler> handlers = new ArrayList<>();
	private final List<IEntityModifier> modifiers = new ArrayList<>();

	public a_2() {
	}

	public a_2(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/** onManagedUpdate: update handlers, then entity modifiers, then children. */
	protected void a(float seconds) {
		for (IUpdateHandler h : new ArrayList<>(handlers)) h.onUpdate(seconds);
		for (IEntityModifier m : new ArrayList<>(modifiers)) {
			m.a(seconds, this);
			if (m.isFinished()) modifiers.remove(m);
		}
		for (a_2 child : new ArrayList<>(children)) child.a(seconds);
	}

	@Override
	public void onUpdate(float seconds) {
		a(seconds);
	}

	public void a(int zIndex) {
		this.zIndex = zIndex;
	}

	public void l() {
		Collections.sort(children, (p, q) -> Integer.compare(p.zIndex, q.zIndex));
	}

	public void a(IUpdateHandler handler) {
		handlers.add(handler);
	}

	public boolean b(IUpdateHandler handler) {
		return handlers.remove(handler);
	}

	public void a(IEntityModifier modifier) {
		modifiers.add(modifier);
	}

	public void m() {
		modifiers.clear();
	}

	public void b(c_2 child) {
		a_2 e = (a_2) child;
		if (e.parent != null) throw new IllegalStateException("entity already has a parent");
		e.parent = this;
		children.add(e);
	}

	public boolean c(c_2 child) {
		if (!children.remove(child)) return false;
		((a_2) child).parent = null;
		return true;
	}

	public int getChildCount() {
		return children.size();
	}

	public a_2 getChildByIndex(int i) {
		return children.get(i);
	}

	public void a(org.andengine.e.a.c.a_2 c) {
		color = c.argb;
	}

	public void b(int argb) {
		color = argb;
	}

	public int getColor() {
		return color;
	}

	public void b(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void b(float x) {
		this.x = x;
	}

	public void c(float y) {
		this.y = y;
	}

	public void b(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float g() {
		return x;
	}

	public float h() {
		return y;
	}

	public void d(float width) {
		this.width = width;
	}

	public void e(float height) {
		this.height = height;
	}

	public float j() {
		return width;
	}

	public float i() {
		return height;
	}

	/**
	 * Rotation is only stored; contains and toLocal ignore it, unlike AndEngine, whose scene
	 * transforms include it.
	 */
	public void f(float degrees) {
		rotation = degrees;
	}

	public void g(float scaleX) {
		this.scaleX = scaleX;
	}

	public void h(float scale) {
		scaleX = scaleY = scale;
	}

	public void i(float alpha) {
		this.alpha = alpha;
	}

	/**
	 * Blend settings are ignored here; AndEngine's setBlendFunction keeps them for drawing.
	 */
	public void a(int sourceBlend, int destinationBlend) {
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 event, float localX, float localY) {
		return false;
	}

	/** Centre in scene coordinates; a child's position is relative to its parent's lower-left corner. */
	public float[] sceneCentre() {
		// Parent scale and rotation are ignored here; AndEngine converts through each parent's
		// full transformation.
		float cx = x, cy = y;
		for (a_2 p = parent; p != null; p = p.parent) {
			cx += p.x - p.width / 2;
			cy += p.y - p.height / 2;
		}
		return new float[] {cx, cy};
	}

	@Override
	public boolean contains(float sceneX, float sceneY) {
		float[] c = sceneCentre();
		return Math.abs(sceneX - c[0]) <= Math.abs(width * scaleX) / 2
				&& Math.abs(sceneY - c[1]) <= Math.abs(height * scaleY) / 2;
	}

	@Override
	public float[] toLocal(float sceneX, float sceneY) {
		float[] c = sceneCentre();
		// The entity's own scale is ignored here, unlike AndEngine's scene-to-local conversion.
		return new float[] {sceneX - c[0] + width / 2, sceneY - c[1] + height / 2};
	}
}
