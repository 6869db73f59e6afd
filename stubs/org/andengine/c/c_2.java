// Stands in for AndEngine's entity.IEntity; every entity is also a touch area and an update handler, as in AndEngine.
package org.andengine.c;

public interface c_2 extends org.andengine.c.c.d, org.andengine.b.b.IUpdateHandler {
}
