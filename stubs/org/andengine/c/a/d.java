// Stands in for AndEngine's entity.modifier.FadeInModifier.
package org.andengine.c.a;

public class d extends a_2 {
	public d(float duration) {
		super(duration, 0, 1);
	}
}
