package com.elvetra.tienganhlopx.games.echtuvung3.a;

/**
 * Every touch event sets tapped, whatever its kind; the tile reacts on its next update.
 */
class TileTouchArea extends org.andengine.c.e.e {
  final LetterTile owner;

  TileTouchArea(LetterTile owner, float par2, float par3,
     org.andengine.opengl.c.c.b par5, org.andengine.opengl.d.e par6) {
    super(par2, par3, par5, par6);
    this.owner = owner;
  }

  @Override
  public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
      float pTouchAreaLocalY) {
    owner.tapped = true;
    return true;
  }

}
