// Stands in for AndEngine's audio.music.MusicManager (the music here needs no manager).
package org.andengine.a.b;

public class MusicManager {
}
