// Stand-in for AndEngine: the root entity with touch areas, a background and a modal child scene, which takes
// every touch and update while it is set.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.Collections;

public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<>();
	private boolean mOnAreaTouchTraversalFrontToBack, mBackgroundEnabled = true;
	private IOnAreaTouchListener mOnAreaTouchListener;
	private SpriteBackground mBackground;
	private Scene mChildScene;

	public void setBackground(SpriteBackground pBackground) {
		mBackground = pBackground;
	}

	public void setBackgroundEnabled(boolean pEnabled) {
		mBackgroundEnabled = pEnabled;
	}

	public void registerTouchArea(ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
	}

	public void setOnAreaTouchListener(IOnAreaTouchListener pOnAreaTouchListener) {
		mOnAreaTouchListener = pOnAreaTouchListener;
	}

	/** The touch area registered last, drawn on top, is asked first. */
	public void setOnAreaTouchTraversalFrontToBack() {
		mOnAreaTouchTraversalFrontToBack = true;
	}

	public Scene getChildScene() {
		return mChildScene;
	}

	public void setChildScene(Scene pChildScene) {
		// The child scene is always modal here; AndEngine's one-argument setChildScene is not, so
		// there the parent still updates and gets touches the child leaves.
		mChildScene = pChildScene;
	}

	public void clearChildScene() {
		mChildScene = null;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mChildScene == null) {
			super.onUpdate(pSecondsElapsed);
		} else {
			mChildScene.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (mChildScene != null) {
			return mChildScene.onSceneTouchEvent(pSceneTouchEvent);
		}
		ArrayList<ITouchArea> touchAreas = new ArrayList<>(mTouchAreas);
		if (mOnAreaTouchTraversalFrontToBack) {
			Collections.reverse(touchAreas);
		}
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		for (ITouchArea touchArea : touchAreas) {
			if (touchArea.contains(x, y)) {
				float[] local = touchArea.convertSceneCoordinatesToLocalCoordinates(x, y);
				// With a listener set, the area's own onAreaTouched is skipped; AndEngine asks the
				// area first, then the listener.
				boolean handled = mOnAreaTouchListener != null
						? mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, touchArea, local[0], local[1])
						: touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
				if (handled) {
					return true;
				}
			}
		}
		return false;
	}
}
