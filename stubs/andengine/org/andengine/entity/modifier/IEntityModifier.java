// Stand-in for AndEngine: changes an entity over time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IEntityModifier {
	void onUpdate(float pSecondsElapsed, IEntity pItem);

	boolean isFinished();

	void reset();

	interface IEntityModifierListener {
		void onModifierFinished(IEntityModifier pEntityModifier, IEntity pItem);
	}
}
