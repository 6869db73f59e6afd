/*
 * Advances a SpriteSequenceScene by reading and bumping its shared stepIndex on each call to a.
 * The first call only moves past -1 and plays the countdown if a listener is set. After that, each
 * sprite gets a grow step from 0.3 to 1 and then a shrink step back.
 */
package com.elvetra.tienganhlopx.games;

import org.andengine.b.b.b.b;

class SequenceStepListener implements org.andengine.b.b.b.a_2 {

	final SpriteSequenceScene owner;
	private final float spriteStepDuration;
	
	SequenceStepListener (SpriteSequenceScene owner, float spriteStepDuration) {
		this.owner = owner;
		this.spriteStepDuration = spriteStepDuration;
	}
	
	@Override
	public void a(b pModifier) {
		if(owner.stepIndex == -1)
		{
			owner.stepIndex ++;
			// on Start
			if(owner.startListener != null) owner.startListener.playCountdownSound();
		}else
		{
			// With four sprites, stepIndex 0 and 1 act on sprite 0 and stepIndex 6 and 7 act on
			// sprite 3; stepIndex 8 gives index 4, which calls finish.
			int spriteIndex = owner.stepIndex / 2;			
			
	 		if((owner.stepIndex % 2) == 0 ) {
	 			if(spriteIndex < owner.sprites.length )
	 				owner.scene.b(owner.sprites[spriteIndex]);
	 		}
				
	 		if(spriteIndex > 0)
	 		{
	 			owner.scene.c(owner.sprites[spriteIndex - 1]);
	 		}
				
			if (spriteIndex >= owner.sprites.length) {
				owner.finish();
				owner.scene.b(owner.sequenceModifier);
				return;
			}
			
			float startScale = (owner.stepIndex % 2) == 0 ? 0.3f : 1;
			float endScale = (owner.stepIndex % 2) != 0 ? 0.3f : 1;
			org.andengine.c.a.j sizeModifier = new org.andengine.c.a.j(spriteStepDuration, startScale, endScale);
			owner.sprites[spriteIndex].a(new org.andengine.c.a.i(sizeModifier));
			owner.stepIndex++;
		}
	}

}
