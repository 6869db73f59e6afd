/*
 * Static round state shared across the game; reset restores 3 lives, speed 0.2 and score 0, and
 * clears the HUD score.
 */
package com.elvetra.tienganhlopx.games.beca;

import com.elvetra.tienganhlopx.games.beca.scene.ScoreHud;

public class GameState {
    public static int lives = 3;
    public static float speed = 0.2f;
    public static float score = 0f;
    public static int streak = 0;

    public static void reset(){
        lives = 3;
        speed = 0.2f;
        score = 0f;
        ScoreHud.resetScore();
    }
}
