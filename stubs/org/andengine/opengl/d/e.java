// Stands in for AndEngine's opengl.vbo.VertexBufferObjectManager (nothing is drawn).
package org.andengine.opengl.d;

public class e {
}
