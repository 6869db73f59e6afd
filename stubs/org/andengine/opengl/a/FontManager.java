// Stands in for AndEngine's opengl.font.FontManager (fonts here need no manager).
package org.andengine.opengl.a;

public class FontManager {
}
