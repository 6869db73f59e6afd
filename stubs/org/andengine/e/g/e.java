// Stands in for AndEngine's util.modifier.IModifier.
package org.andengine.e.g;

public interface e {
	boolean isFinished();
}
