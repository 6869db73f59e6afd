/*
 * Models one word card made of a frame, a box, a marker and a label, each placed at a fixed offset
 * from the given origin. CardSprite sets tapped through the box, and update, called with a delta,
 * moves the card between states: idle while untapped; after a tap, until frame.Q() reaches 15 with
 * frame.a() true, when the card turns inactive; or, if revealed, a blinking marker followed by
 * reset. While active is false, each update hides every part. addToScene has to run once for the
 * parts to reach the scene.
 */
package com.elvetra.tienganhlopx.games.echnghetuvung.scene;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.BaseGameScene;
import com.elvetra.tienganhlopx.games.echnghetuvung.GameResources;
import com.elvetra.tienganhlopx.games.echnghetuvung.GameSoundManager;
import com.elvetra.tienganhlopx.games.echtuvung.ScreenLayout;

import org.andengine.c.f.b_2;

public class WordCard extends BaseGameScene {
	/**
	 * answerable drops to false at ScreenLayout.maxCombo and comes back on deactivation; firstTick
	 * makes setDelay run once for each tap.
	 */
	public boolean answerable = true,
			active = true,
			tapped = false,
			revealed = false,
			ready = true,
			firstTick = true;
	
	/**
	 * Frame size, and the label's offset from the origin: (x - 5, y + 75).
	 */
	private final int frameWidth = 100,
			frameHeight = 80,
			offsetX = -5,
			offsetY = 75;

	/**
	 * The construction origin; setPosition does not update these fields.
	 */
	public float x, y;

	private org.andengine.c.e.a_2 frame;
	private org.andengine.c.e.e box, marker;
	public b_2 label;
	private String text;

	/**
	 * Grows by delta times 10 only while revealed; reset and every untapped tick set it back to 0.
	 */
	float elapsed;

	/* Card construction methods */
	public WordCard(float x, float y, org.andengine.b.a_2 engine, org.andengine.c.c.e scene, BaseGameActivity activity,
			org.andengine.opengl.d.e vertexBufferObjectManager, GameResources gRes, String word) {
		this.engine = engine;
		this.scene = scene;
		this.activity = activity;

		this.x = x;
		this.y = y;
		
		// Offsets: frame (x, y + 7) at 100 by 80, box (x + 5, y + 30), marker (x + 10, y + 20);
		// setPosition repeats them.
		setFrame(new org.andengine.c.e.a_2(this.x, this.y + 7,
				frameWidth, frameHeight, gRes.frogAnimRegion, vertexBufferObjectManager));
		box = new CardSprite(this, this.x + 5, this.y + 30, gRes.leafRegion, vertexBufferObjectManager);
		
		box.d(100);
		box.e(80);
		
		setMarker(new org.andengine.c.e.e(this.x + 10, this.y + 20, gRes.frogFailRegion, vertexBufferObjectManager));
		getMarker().b(false);

		text = word;
		elapsed = 0;
		
		// Words longer than one character use the second letter font
		org.andengine.opengl.a.a_2 f = (text.trim().length() > 1) ? 
				gRes.letterFont2 :
				gRes.letterFont; 	
		// trim only affects the font choice; the label keeps the untrimmed word, e.g. " a " uses
		// letterFont but still shows its spaces.
		label = new b_2(this.x + offsetX, this.y + offsetY, f,
				text, 200,
				new org.andengine.c.f.c(org.andengine.c.f.a_2.WORDS,
						ScreenLayout.toWidthPixels(0.20f),
						org.andengine.e.a.a.a_2.CENTER), vertexBufferObjectManager);
	}

	/* Card setting methods */
	public void hide() {
		// update calls this on every tick while active is false.
		getBox().b(false);
		getMarker().b(false);
		// card frames invisible
		getFrame().b(false);
		// hide label
		label.b(false);
	}

	// Update method
	public void update(float delta, GameSoundManager soundManager) {
		if(active) {
			// Untapped cards are put back in their idle look on every tick, and firstTick and
			// elapsed are rearmed so the next tap starts fresh.
			if(!tapped) {
				//activate
				getFrame().b(true);
				getFrame().c(0);
				getBox().b(true);
				label.b(true);

				firstTick = true;
				
				elapsed = 0;
				marker.b(false);
			}
			else {
				if(!revealed) {
					// Without this flag, setDelay would run again on every tick of the tap.
					if(firstTick) {
						setDelay(ScreenLayout.frameDelay);
						firstTick = false;
					}
					
					marker.b(false);
					if(answerable) {
						if((getFrame().Q() == ScreenLayout.maxCombo) && (getFrame().a()))
							answerable = false;
					}
					// At 15 or more with a() true, the card finishes: answerable is restored, its
					// parts get b(false) and active goes false, so later ticks take the hide
					// branch.
					if((getFrame().Q() >= 15) && getFrame().a()) {
						answerable = true;
						//deactivate
						getFrame().b(false);
						getBox().b(false);
						label.b(false);
						active = false;
					}
				}
				else {
					//blink effect!
					elapsed += delta * 10;
					getFrame().c(0);
					marker.b(true);
					
					// The b(true) just above holds unless a band overrides it; e.g. elapsed 2.5
					// falls in 2 to 3 and ends with b(false).
					if((elapsed > 0.5)&&(elapsed < 1)) marker.b(false);
					if((elapsed >= 1)&&(elapsed < 2)) marker.b(true);
					if((elapsed >= 2)&&(elapsed < 3)) marker.b(false);
					if((elapsed >= 3)&&(elapsed < 4)) marker.b(true);
					if(elapsed > 4) marker.b(false);
					
					// With delta 0.1, each tick adds 1, so reset runs on about the seventh tick
					// and the next update takes the untapped branch.
					if(elapsed > 6) reset();
				}
			}
		}
		else {
			//freeze
			hide();
		}
	}

	// Position
	public void setPosition(int px, int py) {
		// Each part gets the constructor's offsets from px and py, but the public x and y fields
		// keep their first values.
		box.b((float) (px + 5));
		box.c(py + 30);
		
		frame.b((float) px);
		frame.c((float) (py + 7));
		
		marker.b((float) (px + 10));
		marker.c(py + 20);
		
		label.b((float) (px + offsetX));
		label.c((float) (py + offsetY));
	}

	// Frame delay
	public void setDelay(long delay) {
		getFrame().a(delay);
	}

	// Word
	public void setWord(String word) {
		// Changes only the label; the private text and the font chosen in the constructor stay,
		// while getWord reads the new word.
		label.a(word);
	}

	// Frame
	public void setFrame(org.andengine.c.e.a_2 frame) {
		this.frame = frame;
	}

	// Marker
	public void setMarker(org.andengine.c.e.e marker) {
		this.marker = marker;
	}

	public void setActive(boolean a) {
		active = a;
	}

	/**
	 * answerable and firstTick are left as they are; the next untapped tick in update rearms
	 * firstTick.
	 */
	public void reset() {
		revealed = tapped = false;
		active = ready = true;
		elapsed = 0;
	}

	public void addToScene() {
		// Only the box also goes to scene.a, being the part whose a(...) override sets tapped.
		scene.a((org.andengine.c.c.d) getBox());
		scene.b(getBox());
		scene.b(getFrame());
		scene.b(label);
		scene.b(getMarker());
	}
	
	public String getWord() {
		// Reads the label, so it reflects setWord rather than the word given at construction.
		return label.J().toString();
	}

	public org.andengine.c.e.e getBox() {
		return box;
	}

	public org.andengine.c.e.a_2 getFrame() {
		return frame;
	}

	public org.andengine.c.e.e getMarker() {
		return marker;
	}
}
