/*
 * Listener on the water's rise toward the margin: b marks the water active and asks for the next
 * word; a clears that flag and reports a wrong turn.
 */
package com.elvetra.tienganhlopx.games.beca.scene;

class WaterEndListener implements org.andengine.c.a.g {
    final WaterLevel level;

    WaterEndListener(WaterLevel level) {
        this.level = level;
    }

    @Override
    public void a(org.andengine.e.g.e modifier, Object item) {
        level.waterActive = false;
        level.onExitEnd();
    }

    @Override
    public void b(org.andengine.e.g.e modifier, Object item) {
        level.waterActive = true;
        level.onEnterEnd();
    }
}
