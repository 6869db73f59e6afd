// Stands in for AndEngine's entity.scene.Scene: keeps its touch areas and hands touches to the ones hit.
package org.andengine.c.c;

import java.util.ArrayList;
import java.util.List;

public class e extends org.andengine.c.a_2 {
	private final List<d> touchAreas = new ArrayList<>();

	public void a(d area) {
		touchAreas.add(area);
	}

	public boolean b(d area) {
		return touchAreas.remove(area);
	}

	public boolean onSceneTouch(org.andengine.input.a.a_2 event) {
		for (d area : new ArrayList<>(touchAreas)) {
			if (!area.contains(event.x, event.y)) continue;
			float[] local = area.toLocal(event.x, event.y);
			if (area.a(event, local[0], local[1])) return true;
		}
		return false;
	}
}
