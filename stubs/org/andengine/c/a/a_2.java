// Stands in for AndEngine's entity.modifier.AlphaModifier.
package org.andengine.c.a;

public class a_2 extends BaseDurationModifier {
	private final float from, to;

	public a_2(float duration, float from, float to) {
		super(duration, null);
		this.from = from;
		this.to = to;
	}

	@Override
	protected void apply(org.andengine.c.a_2 entity, float p) {
		entity.i(from + (to - from) * p);
	}
}
