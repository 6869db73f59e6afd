// Stands in for AndEngine's engine.options.AudioOptions.
package org.andengine.b.c;

public class AudioOptions {
	boolean sound, music;

	public AudioOptions a(boolean needsSound) {
		sound = needsSound;
		return this;
	}

	public AudioOptions b(boolean needsMusic) {
		music = needsMusic;
		return this;
	}
}
