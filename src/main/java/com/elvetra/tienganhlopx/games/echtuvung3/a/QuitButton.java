package com.elvetra.tienganhlopx.games.echtuvung3.a;

/**
 * Button that notifies the owning panel when touched.
 */
class QuitButton extends org.andengine.c.e.e {
  final HintPanel owner;

  QuitButton(HintPanel owner, float par1,
      float par2,
      float par3,
      float par4, org.andengine.opengl.c.c.b par5,
      org.andengine.opengl.d.e par6) {
    super(par1, par2, par3, par4, par5, par6);
    this.owner = owner;
  }

  /**
   * Calls onQuit only when f() is true on the event, but reports every touch as handled.
   */
  @Override
  public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
    if (pSceneTouchEvent.f()) {
      owner.onQuit();
    }
    return true;
  }

}
