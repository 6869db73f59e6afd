// Stands in for AndEngine's entity.scene.ITouchArea.
package org.andengine.c.c;

public interface d {
	boolean a(org.andengine.input.a.a_2 event, float localX, float localY);

	boolean contains(float sceneX, float sceneY);

	float[] toLocal(float sceneX, float sceneY);
}
