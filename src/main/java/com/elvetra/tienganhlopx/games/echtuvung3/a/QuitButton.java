/*
 * Touchable sprite for HintPanel that calls owner.onQuit() when the event's f() returns true, and
 * returns true for every event whatever f() gives.
 */
package com.elvetra.tienganhlopx.games.echtuvung3.a;

/**
 * Button that notifies the owning panel when touched.
 */
class QuitButton extends org.andengine.c.e.e {
  final HintPanel owner;

  QuitButton(HintPanel owner, float pX,
      float pY,
      float pWidth,
      float pHeight, org.andengine.opengl.c.c.b pTextureRegion,
      org.andengine.opengl.d.e pVertexBufferObjectManager) {
    super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
    this.owner = owner;
  }

  @Override
  public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
    if (pSceneTouchEvent.f()) {
      owner.onQuit();
    }
    return true;
  }

}
