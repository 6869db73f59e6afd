/*
 * Static sizing values and helpers that scale fractions of a 480 by 800 screen to whole pixels, so
 * heightPercent(0.01f) gives 8 and widthPercent(0.5f) gives 240; setGridSize(30) also sets spacing
 * to (int)(30 * 1.1) = 33.
 */
package com.elvetra.tienganhlopx.games.beca;

public class Dimens {
    public static int spacing = 30;
	public static int gridSize = 30;
	public static float maxSpeed = 1.5f;
	public static float slowFactor = 0.8f;



	public Dimens(){

	}

	public static int widthPercent(float percent){
		return (int) (480.0F * percent);
	}
	public static int ratioOf(float i, float mod){
		return (int)(i /mod);
	}
    public static void setGridSize(int gridSize) {
        Dimens.spacing = (int) (gridSize* 1.1);
        Dimens.gridSize = gridSize;
    }
	public static int heightPercent(float percent){
		return (int) (800.0F * percent);
	}
	public static int productOf(float x, float y){
		return (int)(x*y);
	}
}
