/*
 * Title scene: it shows a full-screen background, starts background music when the stored sound
 * setting allows, and lays out a text box with a play button and the player's total money in the
 * bottom-right corner. Releasing the play button asks Roulette to switch to scene 3, the tag
 * GameScene gives itself.
 */
package com.teltavio.joanne.games.roulette.royale.casino.scenes;

import com.teltavio.joanne.games.roulette.royale.casino.common.Constants;
import com.teltavio.joanne.games.roulette.royale.casino.manager.AudioManager;
import com.teltavio.joanne.games.roulette.royale.casino.manager.DataManager;
import com.teltavio.joanne.games.roulette.royale.casino.manager.GameManager;
import com.teltavio.joanne.games.roulette.royale.casino.manager.TextureManager;
import com.teltavio.joanne.games.roulette.royale.casino.roulette.Roulette;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

public class MenuScene extends BaseScene {

	private AudioManager mAudioManager;
	private DataManager mDataManager;

	/**
	 * Cached from Roulette for every sprite and text built here.
	 */
	private VertexBufferObjectManager mVertexBufferObjectManager;

	public MenuScene(TextureManager textureManager, AudioManager audioManager, DataManager dataManager, Roulette roulette) {
		super(textureManager, roulette);
		mAudioManager = audioManager;
		mDataManager = dataManager;
		mVertexBufferObjectManager = roulette.getVertexBufferObjectManager();
		loadInitialData();
		addButtons();
	}

	/**
	 * This will initialize all data
	 */
	private void loadInitialData() {
		setUserData(1);
		//background
		setBackground(new SpriteBackground(new Sprite(Constants.CAMERA_WIDTH*0.5f, Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				mTextureManager.menuBgRegion.deepCopy(), mVertexBufferObjectManager)));
		// Copies the saved sound flag into the static GameManager field, which the play button's
		// click sound also checks.
		GameManager.isSoundEnable = mDataManager.isSoundEnable();
		// The isPlaying check stops the music restarting from the top when the menu is built again
		// while it already plays.
		if(GameManager.isSoundEnable && !mAudioManager.gameBgMusic.isPlaying()){
			mAudioManager.gameBgMusic.play();
		}
	}

	/**
	 * This will add buttons and label on menu scene 
	 */
	private void addButtons() {
		// Positions are sprite centres, so these put the text box flush with the right and bottom
		// edges: a 400x200 box on a 1024-wide camera is centred at (824, 100).
		float pX = Constants.CAMERA_WIDTH - mTextureManager.textBoxLblRegion.getWidth() * 0.5f;
		float pY = mTextureManager.textBoxLblRegion.getHeight() * 0.5f;
		//Text box label
		Sprite gameNameSprite = new Sprite(pX, pY, mTextureManager.textBoxLblRegion.deepCopy(), mVertexBufferObjectManager);
		attachChild(gameNameSprite);
		
		// The play button shares the box's centre x and sits 30% of its own height lower.
		pY -= mTextureManager.playGameBtnRegion.getHeight() * 0.3f;
		//Play Game Sprite
		Sprite playGameSprite = new Sprite(pX, pY, mTextureManager.playGameBtnRegion.deepCopy(), mVertexBufferObjectManager) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if(GameManager.isSoundEnable)
						mAudioManager.buttonClickSound.play();
					// Grey tint while pressed; a move clears it, and release switches scenes.
					// Returning true consumes every event on the button.
					setColor(0.54509807f, 0.5372549f, 0.5372549f);
				} else if (pSceneTouchEvent.isActionMove()) {
					setColor(Color.WHITE);
				} else if (pSceneTouchEvent.isActionUp()) {
					roulette.setScene(3);
					setColor(Color.WHITE);
				}
				return true;
			}
		};
		registerTouchArea(playGameSprite);
		attachChild(playGameSprite);
	
		//Labels
		pX = Constants.CAMERA_WIDTH - mTextureManager.textBoxLblRegion.getWidth() * 0.95f;
		pY = mTextureManager.textBoxLblRegion.getHeight() * 0.80f;
		Text totalAmountLblText = new Text(pX, pY, mTextureManager.selectNumberFont, "TOTAL MONEY", mVertexBufferObjectManager);
		totalAmountLblText.setAnchorCenterX(0f);
		totalAmountLblText.setColor(Color.BLACK);
		attachChild(totalAmountLblText);		
		
		pX = Constants.CAMERA_WIDTH - mTextureManager.textBoxLblRegion.getWidth() * 0.3f;
		// Room for 10 characters of formatted total.
		Text totalAmountText = new Text(pX, pY, mTextureManager.selectNumberFont, GameManager.getStringAmount(mDataManager.getTotalAmount()), 10, mVertexBufferObjectManager);
		totalAmountText.setAnchorCenterX(0f);
		totalAmountText.setColor(Color.BLACK);
		attachChild(totalAmountText);

		
	}
	

}
