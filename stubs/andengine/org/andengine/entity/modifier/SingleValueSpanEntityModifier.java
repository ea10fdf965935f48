// Stand-in for AndEngine: moves one value from its start to its end over a duration, then tells its listener.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class SingleValueSpanEntityModifier implements IEntityModifier {
	private final float mDuration, mFromValue, mToValue;
	private final IEntityModifierListener mListener;
	private float mSecondsElapsed;

	protected SingleValueSpanEntityModifier(float pDuration, float pFromValue, float pToValue, IEntityModifierListener pListener) {
		mDuration = pDuration;
		mFromValue = pFromValue;
		mToValue = pToValue;
		mListener = pListener;
	}

	@Override
	public void onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (!isFinished()) {
			onManagedUpdate(pSecondsElapsed, pItem);
		}
	}

	protected void onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		// The value always moves linearly and listeners get no start notice, while AndEngine
		// applies an ease function and also tells listeners when a modifier starts.
		onSetValue(pItem, mFromValue + (mToValue - mFromValue) * mSecondsElapsed / mDuration);
		if (isFinished() && mListener != null) {
			mListener.onModifierFinished(this, pItem);
		}
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);

	@Override
	public boolean isFinished() {
		return mSecondsElapsed >= mDuration;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
	}
}
