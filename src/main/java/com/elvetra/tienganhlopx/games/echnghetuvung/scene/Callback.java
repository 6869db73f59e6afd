/*
 * Declares the one no-argument hook that StartButtonScene.fire invokes.
 */
package com.elvetra.tienganhlopx.games.echnghetuvung.scene;

public interface Callback {
	public abstract void onComplete();
}
