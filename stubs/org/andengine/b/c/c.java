// Stands in for AndEngine's engine.options.EngineOptions.
package org.andengine.b.c;

public class c {
	public final org.andengine.b.a.a_2 camera;
	private final AudioOptions audio = new AudioOptions();

	/**
	 * Keeps only the camera; the other arguments are ignored.
	 */
	public c(boolean fullscreen, f orientation, org.andengine.b.c.a.b policy, org.andengine.b.a.a_2 camera) {
		this.camera = camera;
	}

	public AudioOptions d() {
		return audio;
	}
}
