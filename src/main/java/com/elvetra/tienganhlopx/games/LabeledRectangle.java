/*
 * Extends the shape type e with one label object built from the texture region, size and shader,
 * placed at half the given width and height and handed to b in the constructor; setLabelText
 * forwards new text to the label's a method.
 */
package com.elvetra.tienganhlopx.games;

import org.andengine.c.e.e;
import org.andengine.opengl.c.c.b;

public class LabeledRectangle extends e {

    private final org.andengine.c.f.b_2 label;

    public LabeledRectangle(final float pX, final float pY, final float pWidth, final float pHeight, final b pVertexBufferObjectManager, final org.andengine.opengl.d.e pShaderProgram, final org.andengine.opengl.a.a_2 pTexturRegion, int size)
    {
        super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager, pShaderProgram);
        // centered label, initially empty
        this.label = new org.andengine.c.f.b_2(pWidth / 2, pHeight/2, pTexturRegion,  "",size, pShaderProgram);
        
        b(this.label);
    }
    
    public void setLabelText(String text)
    {
    	this.label.a(text);
    }
}
