/*
 * Shows the picture for one word as a 150 by 150 sprite at 363,650, on an atlas of its own. The
 * constructor asks StorageDirs.findExistingFile for avatarFile under a data folder and uses the
 * bundled singer_avatar.jpg when it gets null. placeAndAttach, attachToScene and detachFromScene
 * pass the sprite to the scene and call b(true) or b(false) on it. unload calls g() on the atlas,
 * so each instance needs its own unload call.
 */
package com.elvetra.tienganhlopx.games.echtuvung3.a;

import java.io.File;

import com.elvetra.libs.speaking.storage.StorageDirs;
import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.BaseGameScene;
import com.elvetra.tienganhlopx.games.echtuvung3.GameResources;

public class WordPicture extends BaseGameScene {

  org.andengine.opengl.c.a.a.c avatarAtlas;
  org.andengine.opengl.c.c.b avatarRegion;
  
  private org.andengine.c.e.e avatarSprite;

  public WordPicture(
      org.andengine.b.a_2 engine, BaseGameActivity parentActivity,
      org.andengine.c.c.e scene, BaseGameActivity activity,
      org.andengine.opengl.d.e vertexBufferManager, GameResources res, String avatarFile) {
    super();

    this.engine = engine;
    this.scene = scene;
    this.activity = activity;

    // Each instance builds its own 1024x1024 atlas; unload releases it.
    avatarAtlas = new org.andengine.opengl.c.a.a.c(
        activity.o(), 1024, 1024,
        org.andengine.opengl.c.b.a_2.RGBA_8888, org.andengine.opengl.c.g.f);
    org.andengine.opengl.c.a.a.b.a("gfx/");

    // The folder is .tienganhlopx/data/13_v1/image_word, joined with File.separator for the
    // platform.
    File file = StorageDirs
        .findExistingFile(
            activity,
            ".tienganhlopx" + File.separator + "data" + 
            File.separator + "13_v1" + File.separator + "image_word"
            , avatarFile);

    if (file != null) {
      org.andengine.opengl.c.a.a.a.c imageSource = org.andengine.opengl.c.a.a.a.c.a(file);
      avatarRegion = org.andengine.opengl.c.c.e.a(
          avatarAtlas, imageSource, 0, 0, false);
    } else {
      avatarRegion = org.andengine.opengl.c.a.a.b.a(avatarAtlas, activity.getAssets(), "singer_avatar.jpg");
    }
    // When this throws, the sprite below is still created from avatarRegion.
    try {
      avatarAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(2, 0, 2));
      avatarAtlas.f();
    } catch (Exception e) {
      // Atlas build failures are ignored
    }

    avatarSprite = new org.andengine.c.e.e(363, 650, 150, 150,
        avatarRegion, vertexBufferManager);

  }

  public void placeAndAttach() {
    // Uses the same 363,650 as the constructor.
    avatarSprite.b(363, 650);
    scene.b(avatarSprite);
    scene.a((org.andengine.c.c.d) avatarSprite);
  }

  public void setVisible(boolean visible) {
    avatarSprite.b(visible);
  }

  public void attachToScene() {
    scene.a((org.andengine.c.c.d) avatarSprite);
    avatarSprite.b(true);
  }

  public void unload() {
    avatarAtlas.g();
  }

  public void detachFromScene() {
    scene.b((org.andengine.c.c.d) avatarSprite);
    avatarSprite.b(false);

  }

}
