// Stands in for AndEngine's entity.modifier.IEntityModifier.IEntityModifierListener.
package org.andengine.c.a;

public interface g {
	/** The modifier has finished. */
	void a(org.andengine.e.g.e modifier, Object item);

	/** The modifier has started. */
	void b(org.andengine.e.g.e modifier, Object item);
}
