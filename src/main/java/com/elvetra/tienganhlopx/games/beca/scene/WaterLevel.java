/*
 * Animates the water as a wave sprite with a solid body under it; the two always move by the same
 * amount and stay 400 apart in y. moveToTarget takes the water from its base level toward
 * surfaceMargin over getSpeed() seconds. update() returns it to the base level in 0.4 s from
 * wherever it has risen to. The sprite's mover reports to WaterStartListener or WaterEndListener,
 * which call the onEnter and onExit methods that pass each event to every added TurnListener.
 * lastWaterLevel is shared with WaterLevelMover, which rewrites it while the sprite moves.
 */
package com.elvetra.tienganhlopx.games.beca.scene;

import java.util.ArrayList;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.BaseGameScene;
import com.elvetra.tienganhlopx.games.ResourceIds;
import com.elvetra.tienganhlopx.games.beca.BecaAssets;
import com.elvetra.tienganhlopx.games.beca.Dimens;
import com.elvetra.tienganhlopx.games.beca.GameState;
import com.elvetra.tienganhlopx.games.beca.callbacks.TurnListener;

public class WaterLevel extends BaseGameScene {
    // Stats
    private float waterLevel = 800.0F; // Height of water top edge
    float lastWaterLevel = waterLevel; // Previous top edge
    private final int screenWidth = 480;
    private final int waveHeight = (int) Dimens.ratioOf(screenWidth, 8.5f); // Size of the surface
    private final float surfaceMargin = Dimens.heightPercent(0.12f); // The margin at the top of the screen
    /**
     * This is the distance covered in one rise. The half-wave terms cancel, so it equals
     * waterLevel − surfaceMargin, e.g. 732 − 96 = 636.
     */
    private float waterSpan = surfaceY(waterLevel) - surfaceY(surfaceMargin);
    boolean waterActive = true; // Cleared when the water reaches the top
    private int levelOffset = 0;
    private final ArrayList<TurnListener> listeners = new ArrayList<>();
    private final org.andengine.c.a.g enterListener = new WaterStartListener(this),
            exitListener = new WaterEndListener(this);
    final org.andengine.c.e.a_2 waterSprite; // the sprite that shows water
    private final org.andengine.c.b.a_2 waterBody; // The body underlying the water sprite

    public WaterLevel(org.andengine.c.a_2 mainLayer, org.andengine.b.a_2 camera, org.andengine.c.c.e scene,
                      BaseGameActivity activity, org.andengine.opengl.d.e vertexManager, BecaAssets assets) {
        super(mainLayer, scene);

        this.engine = camera;
        this.activity = activity;

        waterSprite = new org.andengine.c.e.a_2(240.0F, surfaceY(lastWaterLevel), 480.0F, waveHeight,
                assets.waterTexture, vertexManager);

        // Prepare the underlying water body
        waterBody = new org.andengine.c.b.a_2(240.0F, bodyY(lastWaterLevel), 480.0F,
                800.0F, vertexManager);
        final int textColor = activity.getResources().getColor(ResourceIds.game_beca_water);
        waterBody.b(textColor);
    }

    private org.andengine.c.a.h createMover(float secondsTotalTime, float fromY, float toY) {
        float x = 240.0F;
        return new org.andengine.c.a.h(secondsTotalTime, x, fromY, x, toY);
    }

    private org.andengine.c.a.h createListenedMover(float duration, float fromY, float toY,
                                                    org.andengine.c.a.g listener) {
        float x = 240.0F;
        return new WaterLevelMover(this, duration, x, fromY, x, toY, listener);
    }

    private float bodyY(float level) {
        // For the same level, the body sits exactly 400 below the sprite, which is half the body's
        // 800 height. waveHeight / 2 is integer division.
        return level - waveHeight / 2 - 400.0F;
    }

    private float surfaceY(float level) {
        return level - waveHeight / 2;
    }

    final float topY(float level) {
        // Inverse of surfaceY: topY(surfaceY(l)) returns l.
        return level + waveHeight / 2;
    }

    /**
     * Convert game state to wave's general speed
     */
    private float getSpeed() {
        // This value is the rise duration in seconds: 10 minus the score, with a floor of 1. A
        // score of 0 gives 10, 3.5 gives 6.5 and 12 gives 1.
        float speed = 10 - GameState.score;
        return (speed >= 1) ? speed : 1;
    }

    final void onEnterStart() {
        // Notify preparation
        for (TurnListener listener : listeners) {
            listener.onWaterPrepare();
        }
    }

    final void onEnterEnd() {
        for (TurnListener listener : listeners) {
            listener.onNextWord();
        }
    }

    final void onExitStart() {
        for (TurnListener listener : listeners) {
            listener.onWaterUpdate();
        }
    }

    final void onExitEnd() {
        // Count a wrong turn
        for (TurnListener listener : listeners) {
            listener.onWrongTurn();
        }
    }

    /**
     * @return The amount of time till user is submerged
     */
    public float getWaveRatio() {
        // Rise distance divided by rise duration: a span of 636 at score 0 gives 63.6. The
        // activity passes this to the gauge as its fall speed.
        return waterSpan / getSpeed();
    }

    public void setWaterLevel(float waterLevel) {
        this.waterLevel = waterLevel;
        lastWaterLevel = waterLevel;
        // A level of 732 gives an offset of 68; setLevelOffset can replace this value afterwards.
        levelOffset = (int) (800.0F - waterLevel);

        waterSprite.b(240.0F, surfaceY(lastWaterLevel));
        waterBody.b(240.0F, bodyY(lastWaterLevel));
        waterSpan = surfaceY(waterLevel) - surfaceY(surfaceMargin);
    }

    public void setLevelOffset(int levelOffset) {
        this.levelOffset = levelOffset;
    }

    public void addListener(TurnListener listener) {
        listeners.add(listener);
    }

    /**
     * Start and not stop
     */
    public void startWave() {
        // Animate the wave sprite
        waterSprite.a(100L);
    }

    public void attach() {
        camera.b(waterBody);
        camera.b(waterSprite);
    }

    public void stop() {
        waterSprite.m();
        waterBody.m();
    }

    public void update() {
        if (waterActive) {
            stop();
        }

        float lowerY = surfaceY(lastWaterLevel);
        float updatedY = surfaceY(waterLevel);
        float lowerBodyY = bodyY(lastWaterLevel);
        // The body shifts by the same delta as the sprite, so the 400 gap holds: going from level
        // 400 back to 732 moves both by +332.
        float updatedBodyY = lowerBodyY - (lowerY - updatedY);
        waterSprite.a(createListenedMover(0.4f, lowerY, updatedY, enterListener));
        // Only the sprite's mover carries a listener, so each move fires its callbacks once and
        // not twice.
        waterBody.a(createMover(0.4f, lowerBodyY, updatedBodyY));
        // This is set before the move finishes, and WaterLevelMover keeps overwriting it during
        // the move. waterLevel itself is never changed here, so every update returns to the same
        // base level.
        lastWaterLevel = waterLevel;
    }

    public void moveToTarget() {
        float waterY = surfaceY(waterLevel);
        float targetY = surfaceY(surfaceMargin);
        float waterBodyY = bodyY(waterLevel);
        float waterBodyTargetY = waterBodyY - waterSpan;
        // The rise always starts from the base level, not from lastWaterLevel, lasts getSpeed()
        // seconds, and reports through WaterEndListener.
        waterSprite.a(createListenedMover(getSpeed(), waterY, targetY, exitListener));
        waterBody.a(createMover(getSpeed(), waterBodyY, waterBodyTargetY));
    }
}
