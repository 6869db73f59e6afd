// Stands in for AndEngine's entity.modifier.MoveModifier.
package org.andengine.c.a;

public class h extends BaseDurationModifier {
	private final float fromX, fromY, toX, toY;

	public h(float duration, float fromX, float fromY, float toX, float toY) {
		this(duration, fromX, fromY, toX, toY, null);
	}

	public h(float duration, float fromX, float fromY, float toX, float toY, g listener) {
		super(duration, listener);
		this.fromX = fromX;
		this.fromY = fromY;
		this.toX = toX;
		this.toY = toY;
	}

	@Override
	protected void apply(org.andengine.c.a_2 entity, float p) {
		entity.b(fromX + (toX - fromX) * p, fromY + (toY - fromY) * p);
	}
}
