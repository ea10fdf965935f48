// Stand-in for AndEngine: a sized entity that can be a touch area; blending is kept for a renderer that is not here.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

public abstract class RectangularShape extends Entity implements ITouchArea {
	protected RectangularShape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	/**
	 * The empty body stores nothing, unlike AndEngine, which keeps the blend function.
	 */
	public void setBlendFunction(int pBlendFunctionSource, int pBlendFunctionDestination) {
	}

	@Override
	public boolean contains(float pX, float pY) {
		float[] local = convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[1] >= 0 && local[0] <= mWidth && local[1] <= mHeight;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
