// Stands in for AndEngine's entity.modifier.SequenceEntityModifier.
package org.andengine.c.a;

public class i implements IEntityModifier {
	private final IEntityModifier[] steps;
	private int current;

	public i(IEntityModifier... steps) {
		this.steps = steps;
	}

	@Override
	public void a(float seconds, org.andengine.c.c_2 item) {
		if (isFinished()) return;
		steps[current].a(seconds, item);
		// Unlike AndEngine, leftover time never reaches the next step.
		if (steps[current].isFinished()) current++;
	}

	@Override
	public boolean isFinished() {
		return current >= steps.length;
	}
}
