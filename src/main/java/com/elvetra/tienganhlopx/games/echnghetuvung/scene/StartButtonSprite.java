/*
 * Engine subclass acting as the button of a StartButtonScene: its overridden a(...) calls
 * owner.fire() only when event.f() is true, and returns true either way.
 */
package com.elvetra.tienganhlopx.games.echnghetuvung.scene;

class StartButtonSprite extends org.andengine.c.e.e {
    final StartButtonScene owner;

    StartButtonSprite(StartButtonScene owner, float x, float y, float width,
            float height, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, width, height, textureRegion, vertexBufferObjectManager);
        this.owner = owner;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 event,
            float touchX, float touchY) {
        if (event.f()) {
            owner.fire();
        }
        return true;
    }
}
