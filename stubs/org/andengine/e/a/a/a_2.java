// Stands in for AndEngine's util.adt.align.HorizontalAlign.
package org.andengine.e.a.a;

public enum a_2 {
	LEFT, CENTER
}
