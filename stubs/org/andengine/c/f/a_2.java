// Stands in for AndEngine's entity.text.AutoWrap.
package org.andengine.c.f;

public enum a_2 {
	WORDS
}
