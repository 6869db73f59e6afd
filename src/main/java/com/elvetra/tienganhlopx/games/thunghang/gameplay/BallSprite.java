/*
 * Ball sprite owned by one WordRound whose a handler, while the round is active and not yet
 * touched and the ball's h() is at least GameConfig.itemSpacing + 20, sets touched, and also
 * penalized when the round's word is not correct; it returns true in every case.
 */
package com.elvetra.tienganhlopx.games.thunghang.gameplay;

import com.elvetra.tienganhlopx.games.thunghang.GameConfig;

class BallSprite extends org.andengine.c.e.e {
	final WordRound round;
	BallSprite(WordRound round, float pX, float pY,
			float pWidth, float pHeight, org.andengine.opengl.c.c.b pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		this.round = round;
	}

	@Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(round.active){
			if (!round.touched){
				if (round.getBall().h() >= GameConfig.itemSpacing + 20) {
					if (!round.correct)
						round.penalized = true;
					round.touched = true;
				}
			}
		}
        return true;
    }
}
