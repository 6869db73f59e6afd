// Stands in for AndEngine's audio.sound.SoundManager (the sounds here need no manager).
package org.andengine.a.c;

public class SoundManager {
}
