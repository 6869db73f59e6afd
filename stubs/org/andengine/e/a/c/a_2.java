// Stands in for AndEngine's util.adt.color.Color.
package org.andengine.e.a.c;

public class a_2 {
	public static final a_2 b_3 = new a_2(0xFF000000);

	public final int argb;

	public a_2(int argb) {
		this.argb = argb;
	}
}
