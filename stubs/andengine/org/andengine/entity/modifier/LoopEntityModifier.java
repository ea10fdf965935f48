// Stand-in for AndEngine: starts its modifier again each time it finishes, for ever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifier = pEntityModifier;
	}

	@Override
	public void onUpdate(float pSecondsElapsed, IEntity pItem) {
		// Leftover time is dropped here; AndEngine carries it into the next pass.
		mEntityModifier.onUpdate(pSecondsElapsed, pItem);
		if (mEntityModifier.isFinished()) {
			mEntityModifier.reset();
		}
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		mEntityModifier.reset();
	}
}
