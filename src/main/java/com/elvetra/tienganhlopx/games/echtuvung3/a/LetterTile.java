/*
 * A tappable word tile made of a frog panel, a leaf touch area, a blink frog and a text label,
 * each placed at a fixed offset from one root position. TileTouchArea sets tapped, and update,
 * called each frame, moves an active tile from idle to tapped, and from finished back to idle
 * through reset. In the tapped state the panel animation starts once, and the tile goes inactive
 * when the panel's Q() reaches 15; an inactive tile hides all four parts every frame.
 */
package com.elvetra.tienganhlopx.games.echtuvung3.a;

import org.andengine.c.f.b_2;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.BaseGameScene;
import com.elvetra.tienganhlopx.games.echnghetuvung.GameSoundManager;
import com.elvetra.tienganhlopx.games.echtuvung.ScreenLayout;
import com.elvetra.tienganhlopx.games.echtuvung3.GameResources;

public class LetterTile extends BaseGameScene { 


  private final int panelWidth = 100;
  private final int panelHeight = 85;

  /**
   * Public, so TileTouchArea and callers set them directly. This class only clears finished, in
   * reset; the blink branch runs while finished is true.
   */
  public boolean 
    locked = true, active = true, tapped = false,
    finished = false, ready = true, firstFrame = true
  ; 
  /*The position is root position*/
  public float posX, posY;
  
  private org.andengine.c.e.a_2 panelRect;
  private org.andengine.c.e.e iconSprite;
  private org.andengine.c.e.e blinkSprite;
  private String text;
  /**
   * Blink timer for the finished state, grown by ten times deltaTime per update and zeroed by
   * reset and by the idle branch.
   */
  float elapsed;
  public  b_2 questionText;
  
  
  
  public LetterTile(float posX, float posY, org.andengine.b.a_2 engine,
      org.andengine.c.c.e scene,
      BaseGameActivity activity,    
      org.andengine.opengl.d.e vertexBufferManager, GameResources res, String text) {
    super();
    this.engine = engine;
    this.scene = scene;
    this.activity = activity;
    this.posX = posX;
    this.posY = posY;
    
    /**Frog panel*/
    setPanelRect(new org.andengine.c.e.a_2(this.posX, this.posY + 7, panelWidth, panelHeight, res.frogAnimRegion, vertexBufferManager));
    
    
    /*Leaf touch area*/
    iconSprite = new TileTouchArea(this, this.posX + 5, this.posY+30, res.leafRegion, 
        vertexBufferManager);
    iconSprite.d((float) panelWidth);
    iconSprite.e((float) panelHeight);
    
    /*This is the blink frog*/
    setBlinkSprite(new org.andengine.c.e.e(this.posX + 10, this.posY+20, res.frogFailRegion, vertexBufferManager));
    getBlinkSprite().b(false);
    
    this.text = text;
    
    elapsed = 0;
    

    org.andengine.opengl.a.a_2 fontUse = res.fontLetterA;
    // The trimmed length picks the font: "A" or " A " uses fontLetterA, and "cat" uses
    // fontLetterB.
    if (text.trim().length() > 1) {
      fontUse = res.fontLetterB;
    }
    questionText = new b_2(this.posX - 5,
        this.posY + 80, fontUse, text, 200, 
        new org.andengine.c.f.c(org.andengine.c.f.a_2.WORDS, 
        ScreenLayout.toWidthPixels(1/5f), 
        org.andengine.e.a.a.a_2.CENTER),
        vertexBufferManager);
      
    
    
  }
  
  public void hideAll() {
    getIconSprite().b(false);
    getBlinkSprite().b(false);
    getPanelRect().b(false);
    questionText.b(false);
  }
  /**
   * @param deltaTime time since the last update, scales the blink timer
   * @param soundManager 
   */
  public void update(float deltaTime, GameSoundManager soundManager) {
    // Branches on tapped and finished; an inactive tile goes to hideAll on every frame until
    // setActive(true) or reset.
    if (active) {
      if (!tapped) {
        getPanelRect().b(true);
        getPanelRect().c(0);

        getIconSprite().b(true);
        questionText.b(true);
        firstFrame = true;
        // Zeroing firstFrame and elapsed while idle means the next tap starts the animation again
        // and any later blink counts from zero.
        elapsed = 0;
        blinkSprite.b(false);
      } else if (!finished) {
        
        // firstFrame makes animate run once per tap rather than on every update.
        if (firstFrame) {
          animate(ScreenLayout.frameDelay);
          firstFrame = false;
        }
        blinkSprite.b(false);
        
        if (locked) {
          if (getPanelRect().Q() == ScreenLayout.maxCombo && getPanelRect().a()) {
            locked = false;
          }
        }

        // At 15 or more with a() true, the tile hides its parts, sets locked back to true and goes
        // inactive, so from the next frame update only calls hideAll.
        if (getPanelRect().Q() >= 15 && getPanelRect().a()) {
          locked = true;
          getPanelRect().b(false);

          getIconSprite().b(false);
          questionText.b(false);
          active = false;
        }
        
      } else {
        /*Blink*/
        elapsed += 10*deltaTime;
        getPanelRect().c(0);
        
        // The blink frog is shown by default, so it is visible for elapsed up to 0.5, in [1,2) and
        // in [3,4], and hidden in (0.5,1), [2,3) and above 4. Past 6 the tile resets. With a
        // deltaTime of 0.05, elapsed grows by 0.5 a frame and reset comes on the 13th finished
        // frame, at 6.5.
        blinkSprite.b(true);
        if (elapsed > .5 && elapsed < 1) {
          blinkSprite.b(false);
        }
        if (elapsed >= 1 && elapsed < 2) {
          blinkSprite.b(true);
        }
        if (elapsed >= 2 && elapsed < 3) {
          blinkSprite.b(false);
        }
        if (elapsed >= 3 && elapsed < 4) {
          blinkSprite.b(true);
        }
        if (elapsed > 4) {
          blinkSprite.b(false);
        }
        if (elapsed > 6) {
          reset();
        }
        

        
      }
    } else {
      hideAll();
    }
  }
  /**
   * Uses the same offsets from the root as the constructor, so the two must change together; the
   * posX and posY fields keep their old values.
   */
  public void setPositions(int posX, int posY) {
    iconSprite.b((float) (posX + 5));
    blinkSprite.b((float) (posX + 10));
    panelRect.b((float) posX);
    questionText.b((float) (posX - 5));
    iconSprite.c(posY + 30);
    blinkSprite.c(posY + 20);
    panelRect.c((float) (posY + 7));
    questionText.c((float) (posY + 80));
  }
  /**
   * Starts the frog panel animation.
   * @param msDeltaTime
   */
  public void animate(long msDeltaTime) {
    getPanelRect().a(msDeltaTime);
  }
  
  /**
   * @param text the text to set
   */
  public void setText(String text) {

    questionText.a(text);
  }
  public void setPanelRect(org.andengine.c.e.a_2 panelRect) {
    this.panelRect = panelRect;
  }
  public void setBlinkSprite(org.andengine.c.e.e blinkSprite) {
    this.blinkSprite = blinkSprite;
  }
  /**
   * @param active the active to set
   */
  public void setActive(boolean active) {
    this.active = active;
  }
  
  /**
   * Returns the tile to idle but leaves locked and firstFrame alone; the next idle update sets
   * firstFrame back to true.
   */
  public void reset() {
    finished = false;
    tapped = false;
    active = true;
    ready = true;
    elapsed = 0;
    
  }
  public void attachToScene() {
    scene.a((org.andengine.c.c.d) getIconSprite());
    scene.b(getIconSprite());
    scene.b(getPanelRect());
    scene.b(questionText);
    
    scene.b(getBlinkSprite());
  }
  /**
   * @return the panelRect
   */
  public org.andengine.c.e.a_2 getPanelRect() {
    return panelRect;
  }
  /**
   * @return the iconSprite
   */
  public org.andengine.c.e.e getIconSprite() {
    return iconSprite;
  }
  public org.andengine.c.e.e getBlinkSprite() {
    return blinkSprite;
  }
  
  /**
   * @return the text of the question label
   */
  public String getText() {
    // Reads the label rather than the text field, which keeps the constructor's value after
    // setText.
    return questionText.J().toString();
  }

  
  
}
