package com.elvetra.tienganhlopx.games;

public class GameConstants {

    public static int DEFAULT_SPEED = 25;
    public static int DEFAULT_LIMIT = 40;
}
