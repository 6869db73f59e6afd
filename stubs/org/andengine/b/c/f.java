// Stands in for AndEngine's engine.options.ScreenOrientation.
package org.andengine.b.c;

public enum f {
	PORTRAIT_FIXED
}
