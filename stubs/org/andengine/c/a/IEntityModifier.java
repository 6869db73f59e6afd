// Stands in for AndEngine's entity.modifier.IEntityModifier.
package org.andengine.c.a;

public interface IEntityModifier extends org.andengine.e.g.e {
	void a(float seconds, org.andengine.c.c_2 item);
}
