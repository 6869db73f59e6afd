// Stands in for AndEngine's entity.modifier.FadeOutModifier.
package org.andengine.c.a;

public class e extends a_2 {
	public e(float duration) {
		super(duration, 1, 0);
	}
}
