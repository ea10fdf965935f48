/*
 * Android activity that sets up AndEngine: it builds a split-screen engine from two identical
 * full-screen cameras, loads the splash textures, audio and saved data, then starts on the splash
 * scene. setScene is the one path between scenes. Each call builds a fresh scene with the shared
 * managers, hands it to the engine and clears the scene it replaced, so nothing carries over
 * between visits. The back key reads the current scene's user data to tell the game scene apart.
 */
package com.teltavio.joanne.games.roulette.royale.casino.roulette;

import android.view.KeyEvent;

import com.teltavio.joanne.games.roulette.royale.casino.common.Constants;
import com.teltavio.joanne.games.roulette.royale.casino.manager.AudioManager;
import com.teltavio.joanne.games.roulette.royale.casino.manager.DataManager;
import com.teltavio.joanne.games.roulette.royale.casino.manager.TextureManager;
import com.teltavio.joanne.games.roulette.royale.casino.scenes.BaseScene;
import com.teltavio.joanne.games.roulette.royale.casino.scenes.GameScene;
import com.teltavio.joanne.games.roulette.royale.casino.scenes.MenuScene;
import com.teltavio.joanne.games.roulette.royale.casino.scenes.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.splitscreen.SingleSceneSplitScreenEngine;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

import java.io.IOException;

/**
 * The launcher activity. It owns the managers and switches between the scenes by their number:
 * 0 splash, 1 menu, 3 game.
 */
public class Roulette extends SimpleBaseGameActivity {

	private TextureManager mTextureManager;
	private AudioManager mAudioManager;
	private DataManager mDataManager;
	private BaseScene mCurrentScene;

	@Override
	protected Engine onCreateEngine() {
		// SingleSceneSplitScreenEngine draws the one scene through both cameras, and both cover
		// the full 1024 by 600.
		return new SingleSceneSplitScreenEngine(new Camera(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT),
				new Camera(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT));
	}

	@Override
	protected void onCreateResources() throws IOException {
		mTextureManager = new TextureManager(this);
		// Only the splash group of textures is loaded at this point.
		mTextureManager.loadSplashTexture();
		mAudioManager = new AudioManager(this);
		mDataManager = new DataManager(this);
	}

	@Override
	protected Scene onCreateScene() {
		// onCreateScene must return the scene to show, so setScene(0) fills mCurrentScene first.
		setScene(0);
		return mCurrentScene;
	}

	/**
	 * Makes the numbered scene anew, shows it and clears the one it replaces.
	 */
	public void setScene(int scene) {
		BaseScene oldScene = mCurrentScene;
		if (scene == 0) {
			mCurrentScene = new SplashScene(mTextureManager, this);
		} else if (scene == 1) {
			mCurrentScene = new MenuScene(mTextureManager, mAudioManager, mDataManager, this);
		} else {
			mCurrentScene = new GameScene(mTextureManager, mAudioManager, mDataManager, this);
		}
		mEngine.setScene(mCurrentScene);
		// The old scene is null only on the first call, from onCreateScene.
		if (oldScene != null) {
			oldScene.clearScene();
		}
	}

	/**
	 * Comparing the boxed 3 against the user data gives false for null user data instead of
	 * throwing.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back in the game returns to the menu; elsewhere it leaves as usual.
		if (keyCode == KeyEvent.KEYCODE_BACK && Integer.valueOf(3).equals(mEngine.getScene().getUserData())) {
			setScene(1);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
