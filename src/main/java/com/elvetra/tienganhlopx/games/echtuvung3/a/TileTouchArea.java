/*
 * Leaf sprite that sets its LetterTile's tapped flag on every touch event, whatever its type, and
 * returns true; LetterTile.update acts on the flag.
 */
package com.elvetra.tienganhlopx.games.echtuvung3.a;

class TileTouchArea extends org.andengine.c.e.e {
  final LetterTile owner;

  TileTouchArea(LetterTile owner, float pX, float pY,
     org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
    super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    this.owner = owner;
  }

  @Override
  public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
      float pTouchAreaLocalY) {
    owner.tapped = true;
    return true;
  }

}
