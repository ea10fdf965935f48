// Stand-in for AndEngine: one scene seen through two cameras; the second can be switched off.
package org.andengine.engine.splitscreen;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;

public class SingleSceneSplitScreenEngine extends Engine {
	private final Camera mSecondCamera;
	private boolean mViewSecondCamera = true;

	public SingleSceneSplitScreenEngine(Camera pFirstCamera, Camera pSecondCamera) {
		super(pFirstCamera);
		// The second camera is never updated or drawn here, while AndEngine updates and draws both
		// cameras.
		mSecondCamera = pSecondCamera;
	}

	public void setViewSecondCamera(boolean pViewSecondCamera) {
		mViewSecondCamera = pViewSecondCamera;
	}
}
