/*
 * Loads the game's sound effects when the game-sound preference is on, plays them by SoundType or
 * by a 1-based index, and frees them when the component is released. Every sound field starts null
 * and stays null if the preference is off. play checks each field for null and playCorrect checks
 * the array, so calls made before loading, or with sound turned off, stay silent. release() runs
 * the base release first and then releaseSounds.
 */
package com.elvetra.tienganhlopx.games.echnghetuvung;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.GameComponent;
import com.elvetra.tienganhlopx.games.prefs.GamePrefs;

public class GameSoundManager extends GameComponent {
 
    public org.andengine.a.c.a_2 pushScoreSound;
    public org.andengine.a.c.a_2 correctSound;
    public org.andengine.a.c.a_2 electrocutionSound;
    public org.andengine.a.c.a_2 startSound;
    public org.andengine.a.c.a_2 clockTickSound;
    
    public org.andengine.a.c.a_2[] correctSounds;
    
    public GameSoundManager(BaseGameActivity context) {
        super(context);
    }

    /**
     * Each sound has its own try block, so one failing h() call does not stop the rest. A field is
     * set to null after a successful call, so a second release skips it.
     */
    private void releaseSounds() {
     // Release all sounds
        try {
        if (pushScoreSound != null) {
            pushScoreSound.h();
            pushScoreSound = null;
        }
        } catch (Exception ex) {}
        
        try {
        if (clockTickSound != null) {
            clockTickSound.h();
            clockTickSound = null;
        }
        } catch (Exception ex) {}
        
        if (correctSounds != null) {
            for (int i=0;i<correctSounds.length;i++) {
                try {
                    if (correctSounds[i] != null) {
                        correctSounds[i].h();
                        correctSounds[i] = null;
                    }
                } catch (Exception ex) {
                    
                }
            }
        }
        
        try {
        if (correctSound != null) {
            correctSound.h();
            correctSound = null;
        }
        } catch (Exception ex) {}

        try {
        if (electrocutionSound != null) {
            electrocutionSound.h();
            electrocutionSound = null;
        }
        } catch (Exception ex) {}
        
        try {
        if (startSound != null) {
            startSound.h();
            startSound = null;
        }
        } catch (Exception ex) {}
    }
    
    @Override
    public void release() {
    	super.release();
        releaseSounds();
    }
    
    /**
     * id is 1-based: id 3 reads correctSounds[2], which was loaded from Correct3.mp3. Zero,
     * negative or values above the array length, or an array that was never loaded, play nothing.
     */
    public void playCorrect(int id) {
        if (correctSounds != null && id > 0 && id <= correctSounds.length)
            correctSounds[id-1].d();
    }
    
    /**
     * soundName must be non-null, because switching on a null enum throws NullPointerException.
     * Each case skips a null field and swallows any exception from its calls.
     */
    public void play(SoundType soundName) {
        switch (soundName) {
        case SOUND_ADDSCORE:
            if (pushScoreSound != null)
                try {
                    pushScoreSound.d();
                } catch (Exception ex) {}
            break;
        case SOUND_DROPWATER:
            if (correctSound != null)
                try {
                    correctSound.d();
                } catch (Exception ex) {}
            break;
        case SOUND_WRONG:
            if (electrocutionSound != null)
                try {
                    // Only this case calls a(false) before d().
                    electrocutionSound.a(false);
                    electrocutionSound.d();
                } catch (Exception ex) {}
            break;
        case SOUND_GO:
            if (startSound != null)
                try {
                    startSound.d();
                } catch (Exception ex) {}
            break;
        case SOUND_ENDGAME:
            if (clockTickSound != null)
                try {
                    clockTickSound.d();
                } catch (Exception ex) {}
            break;
        default:
            break;
        }
    }    

    /**
     * With the preference off nothing is loaded. One try block covers every load, so the first
     * failure prints its stack trace and leaves that field and every later one as it was.
     */
    public void loadSounds() {
    	if (GamePrefs.isSoundGameEnabled(activity)) {
	    	try {
	            // Load sounds
	            pushScoreSound = org.andengine.a.c.b.a(activity.m().j(), activity, "sfx/echtuvung/pushscore.mp3");
	            pushScoreSound.a(0.45f);
	            
	            clockTickSound = org.andengine.a.c.b.a(activity.m().j(), activity, "sfx/echtuvung/ClockTick.mp3");
	            clockTickSound.a(5.0f);
	            
	            // Initialize sound object
	            correctSounds = new org.andengine.a.c.a_2[7];
	            
	            // Adds all the sounds
	            for (int i=0;i<correctSounds.length;i++) {      
	                // The file name comes from i+1, so slot 0 holds Correct1.mp3 and slot 6, the
	                // last of the seven, holds Correct7.mp3. Unlike the other sounds, these get no
	                // a(...) call.
	                correctSounds[i] = org.andengine.a.c.b.a(activity.m().j(), activity, "sfx/echtuvung/Correct"+String.valueOf(i+1)+".mp3");
	            }
	            
	            // Loads Correct1.mp3 again as an object separate from correctSounds[0], with its
	            // own a(0.8f) setting; SOUND_DROPWATER plays this one.
	            correctSound = org.andengine.a.c.b.a(activity.m().j(), activity, "sfx/echtuvung/Correct1.mp3");
	            correctSound.a(0.8f);
	            
	            electrocutionSound = org.andengine.a.c.b.a(activity.m().j(), activity, "sfx/echtuvung/Electrocution.mp3");
	            electrocutionSound.a(1.0f);
	            
	            startSound = org.andengine.a.c.b.a(activity.m().j(), activity, "sfx/start/321.mp3");
	            startSound.a(2.0f);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
    	}
    }		

}
