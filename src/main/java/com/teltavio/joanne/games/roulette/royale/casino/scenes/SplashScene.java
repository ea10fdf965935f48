/*
 * A splash screen that shows a full-screen background image, then after two seconds loads the
 * game, menu and dialog textures and asks Roulette to switch to scene 1. The constructor stores
 * the vertex buffer manager before building the background, which needs it, and only then starts
 * the timer.
 */
package com.teltavio.joanne.games.roulette.royale.casino.scenes;

import com.teltavio.joanne.games.roulette.royale.casino.common.Constants;
import com.teltavio.joanne.games.roulette.royale.casino.manager.TextureManager;
import com.teltavio.joanne.games.roulette.royale.casino.roulette.Roulette;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.splitscreen.SingleSceneSplitScreenEngine;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SplashScene extends BaseScene{
	private VertexBufferObjectManager mVertexBufferObjectManager;
	
	public SplashScene(TextureManager mTextureManager,
			Roulette roulette) {
		super(mTextureManager, roulette);
		mVertexBufferObjectManager = roulette.getVertexBufferObjectManager();
		loadInitialData();
		loadTexture();
	}
	
	private void loadInitialData() {
		// Tags this scene with user data 0.
		setUserData(0);
		((SingleSceneSplitScreenEngine)roulette.getEngine()).setViewSecondCamera(false);
		setBackground(new SpriteBackground(new Sprite(Constants.CAMERA_WIDTH *0.5f, Constants.CAMERA_HEIGHT * 0.5f,
				Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, mTextureManager.splashBgRegion.deepCopy(), mVertexBufferObjectManager)));
	}
	
	// Loads the remaining textures after a short delay, then switches scenes
	private void loadTexture(){
		// The handler unregisters itself before doing any work, so the loading and the scene
		// switch run only once; all three texture loads finish before setScene(1) is called.
		registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				unregisterUpdateHandler(pTimerHandler);
				mTextureManager.loadGameTexture();
				mTextureManager.loadMenuTexture();
				mTextureManager.loadDialogTextures();
				roulette.setScene(1);
			}
		}));
	}

}
