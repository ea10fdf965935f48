/*
 * Shared base for the game's scenes, holding the Roulette activity and texture manager that
 * subclasses build their sprites from, plus a teardown helper.
 */
package com.teltavio.joanne.games.roulette.royale.casino.scenes;

import com.teltavio.joanne.games.roulette.royale.casino.manager.TextureManager;
import com.teltavio.joanne.games.roulette.royale.casino.roulette.Roulette;

import org.andengine.entity.scene.Scene;

public abstract class BaseScene extends Scene {

	protected Roulette roulette;
	protected TextureManager mTextureManager;

	public BaseScene(TextureManager textureManager, Roulette roulette) {
		mTextureManager = textureManager;
		this.roulette = roulette;
	}

	/**
	 * This method will clear all the details attached to the scene
	 */
	public void clearScene() {
		// Teardown is queued on the engine's update thread so the entity tree is not changed
		// mid-frame; it runs later, not before this method returns.
		roulette.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				detachChildren();
				clearEntityModifiers();
				clearTouchAreas();
				clearUpdateHandlers();
			}
		});
	}
}
