/*
 * A settings overlay shown on top of the game scene: it dims the screen, draws a dialog box with a
 * back button and two on/off toggle buttons for sound and timer, and fades itself in. Every button
 * is tagged with a user-data string, and the touch handler dispatches on that tag when a finger is
 * released. Each toggle reads the current state from DataManager, then writes the opposite value
 * to both DataManager and the static GameManager flag, and switches the button frame (0 means on,
 * 1 means off). Back removes this dialog from the game scene and calls the container's
 * enableTimer.
 */
package com.teltavio.joanne.games.roulette.royale.casino.scenes;

import com.teltavio.joanne.games.roulette.royale.casino.common.Constants;
import com.teltavio.joanne.games.roulette.royale.casino.game.Container;
import com.teltavio.joanne.games.roulette.royale.casino.manager.AudioManager;
import com.teltavio.joanne.games.roulette.royale.casino.manager.DataManager;
import com.teltavio.joanne.games.roulette.royale.casino.manager.GameManager;
import com.teltavio.joanne.games.roulette.royale.casino.manager.TextureManager;
import com.teltavio.joanne.games.roulette.royale.casino.roulette.Roulette;

import org.andengine.engine.splitscreen.SingleSceneSplitScreenEngine;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

import android.opengl.GLES20;

public class SettingDialog extends BaseScene implements IOnAreaTouchListener{
	private Sprite touchSprite;
	/**
	 * Two-frame toggle sprites kept as fields so the toggle methods can switch their frames after
	 * construction.
	 */
	private AnimatedSprite soundObject,timerObject;
	/**
	 * Tags matched case-insensitively against each touched sprite's user data; every registered
	 * touch area carries one of them, so getUserData is never null in the handler.
	 */
	private String BACK = "Back";
	private String TIMER = "Timer";
	private String SOUND = "Sound";
	private AudioManager mAudioManager;
	private Container mContainer;
	private TextureManager mTextureManager;
	private DataManager mDataManager;
	private GameScene mGameScene;
	
	public SettingDialog(AudioManager mAudioManager, TextureManager mTextureManager,Roulette roulette, DataManager mDataManager, GameScene mGameScene, Container mContainer) {
		super(mTextureManager,roulette);
		this.mAudioManager = mAudioManager;
		this.mContainer = mContainer;
		this.mTextureManager = mTextureManager;
		this.mDataManager = mDataManager;
		this.mGameScene =  mGameScene;
		performInitialAction();
	}
	
	/**
	 * Build order sets draw order: dim layer first, then the dialog, then the fade sprite on top
	 * of everything, and the touch listener is attached only once all buttons are registered.
	 */
	private void performInitialAction() {
		((SingleSceneSplitScreenEngine)roulette.getEngine()).setViewSecondCamera(false);
		// With the scene background off, the game scene underneath stays visible through the 75%
		// black layer.
		setBackgroundEnabled(false);
		// Centred on the camera and sized to it, so the rectangle covers the whole view; the blend
		// function set below is what lets its 0.75 alpha show as translucency.
		Rectangle semiTransparentRect = new Rectangle(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH, 
				Constants.CAMERA_HEIGHT, roulette.getVertexBufferObjectManager());
		semiTransparentRect.setColor(0f, 0f, 0f, 0.75f);
		semiTransparentRect.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(semiTransparentRect);
		displaySettingDialogBox();
		performFadeInTransition();
		setOnAreaTouchListener(this);
	}
	
	/**
	 * Every element is placed relative to the dialog centre at (512, 300): back button 450 left at
	 * (62, 300), labels 100 left and 50 up or down, toggles 82 right at (594, 352) for sound and
	 * (594, 252) for timer.
	 */
	private void displaySettingDialogBox() {
		int spaceX = 100;
		int spaceY = 50;
		Sprite settingDialogBg = new Sprite(512f, 300f, mTextureManager.dialogBg.deepCopy(), 
				roulette.getVertexBufferObjectManager());
		attachChild(settingDialogBg);
		Sprite backBtn = new Sprite(settingDialogBg.getX()-450, settingDialogBg.getY(), mTextureManager.backBtnRegion.deepCopy(), 
				roulette.getVertexBufferObjectManager());
		attachChild(backBtn);
		backBtn.setUserData(BACK);
		registerTouchArea(backBtn);
		//Sound Label
		Sprite soundLabel = new Sprite(settingDialogBg.getX()-spaceX, settingDialogBg.getY()+spaceY, mTextureManager.soundLabelRegion.deepCopy(), 
				roulette.getVertexBufferObjectManager());
		attachChild(soundLabel);
		//Sound Button Display
		soundObject = new AnimatedSprite(settingDialogBg.getX()+82f, settingDialogBg.getY()+52f, mTextureManager.soundBtnTileRegion.deepCopy(), 
				roulette.getVertexBufferObjectManager());
		// Starts on frame 1 (off); the stored preference check at the end of this method switches
		// it to frame 0 if sound is enabled.
		soundObject.setCurrentTileIndex(1);
		soundObject.setUserData(SOUND);
		registerTouchArea(soundObject);
		attachChild(soundObject);
		
		//Timer Label
		Sprite timerLabel = new Sprite(settingDialogBg.getX()-spaceX, settingDialogBg.getY()-spaceY, mTextureManager.timerLabelRegion.deepCopy(),
				roulette.getVertexBufferObjectManager());
		attachChild(timerLabel);
		//Timer Display
		timerObject = new AnimatedSprite(settingDialogBg.getX()+82f, settingDialogBg.getY()-48f, mTextureManager.soundBtnTileRegion.deepCopy(), 
				roulette.getVertexBufferObjectManager());
		timerObject.setCurrentTileIndex(1);
		timerObject.setUserData(TIMER);
		registerTouchArea(timerObject);
		attachChild(timerObject);
		
		// Initial frames come from DataManager, the same source the toggle methods branch on.
		if(mDataManager.isSoundEnable()){
			soundObject.setCurrentTileIndex(0);
		}
		if(mDataManager.isTimerEnable()){
			timerObject.setCurrentTileIndex(0);
		}
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final ITouchArea pTouchArea, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		// Only a release over a tagged sprite counts as handled; press and move events, and touch
		// areas that are not sprites, return false.
		boolean proccessed = false;
		if((pTouchArea instanceof Sprite)){
			touchSprite = (Sprite) pTouchArea;
			if(pSceneTouchEvent.isActionUp()){
				if(touchSprite.getUserData().toString().equalsIgnoreCase(BACK)){
					// Detaches this dialog from the game scene before the container's timer is
					// re-enabled.
					mGameScene.clearChildScene();
					mContainer.enableTimer();
					proccessed = true;
				}else if(touchSprite.getUserData().toString().equalsIgnoreCase(SOUND)){
					changeSoundValue();
					proccessed = true;
				}else if(touchSprite.getUserData().toString().equalsIgnoreCase(TIMER)){
					changeTimerValue();
					proccessed = true;
				}
			}
			return proccessed;
		}
		return false;
	}
	
	/**
	 * Branches on the DataManager value and writes the same new value to
	 * GameManager.isSoundEnable, keeping the two in step. Turning sound off pauses the background
	 * music; turning it on rewinds it to 0 before playing, so it restarts from the beginning
	 * instead of resuming.
	 */
	private void changeSoundValue(){
		if(mDataManager.isSoundEnable()){
			GameManager.isSoundEnable = false;
			mDataManager.setSoundEnable(false);
			mAudioManager.gameBgMusic.pause();
			soundObject.setCurrentTileIndex(1);
		}else{
			GameManager.isSoundEnable = true;
			mDataManager.setSoundEnable(true);
			mAudioManager.gameBgMusic.seekTo(0);
			mAudioManager.gameBgMusic.play();
			soundObject.setCurrentTileIndex(0);
		}
	}
	
	/**
	 * Same pattern as the sound toggle, applied to GameManager.isTimeEnable and the timer
	 * preference, with no audio side effect.
	 */
	private void changeTimerValue(){
		if(mDataManager.isTimerEnable()){
			GameManager.isTimeEnable = false;
			mDataManager.setTimerEnable(false);
			timerObject.setCurrentTileIndex(1);
		}else{
			GameManager.isTimeEnable = true;
			mDataManager.setTimerEnable(true);
			timerObject.setCurrentTileIndex(0);
		}
	}
	private void performFadeInTransition(){
		Sprite transperent = new Sprite(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				mTextureManager.semiTransparentBgRegion.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(transperent);
		transperent.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		// Fades this full-screen cover from alpha 1 to 0 over one second, so the dialog appears to
		// fade in beneath it; the sprite stays attached at alpha 0.
		transperent.registerEntityModifier(new AlphaModifier(1, 1, 0));
	}
}
