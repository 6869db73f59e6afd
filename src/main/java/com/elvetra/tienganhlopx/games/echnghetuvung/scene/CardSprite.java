/*
 * Engine subclass bound to a WordCard: its overridden a(...) sets that card's tapped flag, which
 * WordCard.update reads, and returns true for every event.
 */
package com.elvetra.tienganhlopx.games.echnghetuvung.scene;

class CardSprite extends org.andengine.c.e.e {
    final WordCard owner;

    CardSprite(WordCard owner, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, textureRegion, vertexBufferObjectManager);
        this.owner = owner;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 event, float touchX, float touchY) {
        // No event kind is checked, so every call counts as a tap.
        owner.tapped = true;

        return true;
    }
}
