// Stands in for AndEngine's entity.modifier.ScaleModifier.
package org.andengine.c.a;

public class j extends BaseDurationModifier {
	private final float from, to;

	public j(float duration, float from, float to) {
		super(duration, null);
		this.from = from;
		this.to = to;
	}

	@Override
	protected void apply(org.andengine.c.a_2 entity, float p) {
		entity.h(from + (to - from) * p);
	}
}
