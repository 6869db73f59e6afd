// Stands in for AndEngine's opengl.texture.TextureManager (textures here need no manager).
package org.andengine.opengl.c;

public class TextureManager {
}
