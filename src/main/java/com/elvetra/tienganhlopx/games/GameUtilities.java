/*
 * Holds no members and, being final, cannot be extended.
 */
package com.elvetra.tienganhlopx.games;

public final class GameUtilities {
}
