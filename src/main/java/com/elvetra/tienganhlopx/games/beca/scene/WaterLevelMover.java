/*
 * Mover used for the water sprite's moves. On each call to a for the water sprite, it converts the
 * sprite's h() through topY into WaterLevel.lastWaterLevel. A later update() therefore starts from
 * the level read off the sprite.
 */
package com.elvetra.tienganhlopx.games.beca.scene;

import org.andengine.c.c_2;

class WaterLevelMover extends org.andengine.c.a.h {

    final WaterLevel level;

    WaterLevelMover(WaterLevel level, float secondsTotalTime, float x, float fromY, float toX, float toY,
                    org.andengine.c.a.g pMovedModifierListener) {
        super(secondsTotalTime, x, fromY, toX, toY, pMovedModifierListener);
        this.level = level;
    }

    /**
     * Tracks the water level while the water sprite moves.
     */
    @Override
    public void a(final float pSecondsElapsed, final c_2 pItem) {
        if (pItem.equals(level.waterSprite)) {
            level.lastWaterLevel = level.topY(level.waterSprite.h());
        }
        super.a(pSecondsElapsed, pItem);
    }
}
