// Stands in for AndEngine's util.math.MathUtils.
package org.andengine.e.f;

public class a_2 {
	public static float a(float radians) {
		return (float) Math.toDegrees(radians);
	}
}
