// Stands in for AndEngine's entity.modifier.IEntityModifier.IEntityModifierListener.
package org.andengine.c.a;

public interface g {
	void a(org.andengine.e.g.e modifier, Object item);

	void b(org.andengine.e.g.e modifier, Object item);
}
