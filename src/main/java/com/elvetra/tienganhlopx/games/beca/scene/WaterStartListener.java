/*
 * Listener on the short move that update() makes: b reports onEnterStart and a reports onExitStart
 * to the owning WaterLevel.
 */
package com.elvetra.tienganhlopx.games.beca.scene;

class WaterStartListener implements org.andengine.c.a.g {
    final WaterLevel level;

    WaterStartListener(WaterLevel level) {
        this.level = level;
    }

    @Override
    public void a(org.andengine.e.g.e modifier, Object item) {
        level.onExitStart();
    }

    @Override
    public void b(org.andengine.e.g.e modifier, Object item) {
        level.onEnterStart();
    }
}
