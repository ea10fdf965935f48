// Stand-in for AndEngine: the visible area in scene coordinates.
package org.andengine.engine.camera;

public class Camera {
	private final float mWidth, mHeight;

	/**
	 * pX and pY are dropped; AndEngine's Camera keeps them as its origin.
	 */
	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	/** Nothing follows an entity here, so an update leaves the camera where it is. */
	public void onUpdate(float pSecondsElapsed) {
	}
}
