/*
 * Modal overlay telling the player a bet limit was exceeded, shown on top of the game scene. The
 * constructor builds it in layers: a dimming rectangle, then the panel, label and OK button, then
 * a full-screen sprite that fades away to reveal them. Touches reach onAreaTouched, which enlarges
 * OK while pressed and, on release, clears the game scene's child scene to close the overlay.
 */
package com.teltavio.joanne.games.roulette.royale.casino.scenes;

import com.teltavio.joanne.games.roulette.royale.casino.common.Constants;
import com.teltavio.joanne.games.roulette.royale.casino.manager.TextureManager;
import com.teltavio.joanne.games.roulette.royale.casino.roulette.Roulette;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

import javax.microedition.khronos.opengles.GL10;

public class  BetLimitExceedsDialogBox extends BaseScene implements IOnAreaTouchListener {

	/**
	 * Owner scene; releasing OK calls its clearChildScene to dismiss this overlay.
	 */
	private GameScene mGameScene;

	private String OK = "OK";
	
	/**
	 * Last sprite touched, kept so its pressed scale can be reset when the next touch event
	 * arrives.
	 */
	private Sprite touchSprite;

	public BetLimitExceedsDialogBox(TextureManager textureManager, GameScene gameScene, Roulette roulette) {
		super(textureManager, roulette);
		mGameScene = gameScene;
		loadInitialData();
		displayBetLimitExceedDialogBox();
		performFadeInTransition();
	}

	/**
	 * This method will initialize all objects
	 */
	private void loadInitialData() {
		// Background is turned off so the game scene underneath stays visible through the 75%
		// black rectangle.
		setBackgroundEnabled(false);

		Rectangle semiTransparentRect = new Rectangle(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				roulette.getVertexBufferObjectManager());
		semiTransparentRect.setColor(0f, 0f, 0f, 0.75f);
		semiTransparentRect.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(semiTransparentRect);

		setOnAreaTouchListener(this);
	}

	/**
	 * This will show the bet limit exceeds dialog box
	 */
	private void displayBetLimitExceedDialogBox() {
		//Background
		Sprite DialogBoxBg = new Sprite(512, 300, mTextureManager.dialogBg.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(DialogBoxBg);

		//label
		Sprite BetLimitExceedsLabel = new Sprite(512, 350, mTextureManager.betLimitExceedLabelRegion.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(BetLimitExceedsLabel);

		//okBtn
		Sprite okBtn = new Sprite(512, 275, mTextureManager.okBtnRegion.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(okBtn);
		okBtn.setUserData(OK);
		// Only the OK button is registered, so it is the only area onAreaTouched receives; its
		// user data tag is what the handler matches on.
		registerTouchArea(okBtn);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pTouchArea instanceof Sprite) {
			if (touchSprite != null) {
				touchSprite.setScale(1.0f);
			}
			touchSprite = (Sprite) pTouchArea;
			if (pSceneTouchEvent.isActionDown()) {
				if (touchSprite.getUserData().toString().equalsIgnoreCase(OK)) {
					touchSprite.setScale(1.1f);
					return true;
				}
			} else if (pSceneTouchEvent.isActionUp()) {
				touchSprite.setScale(1.0f);
				if (touchSprite.getUserData().toString().equalsIgnoreCase(OK)) {
					mGameScene.clearChildScene();
					return true;
				}
			}
		}
		// Returning false leaves unmatched events, such as moves, for other handlers.
		return false;
	}

	private void performFadeInTransition() {
		Sprite transperent = new Sprite(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				mTextureManager.semiTransparentBgRegion.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(transperent);
		transperent.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Attached last so it draws over everything; over one second its alpha goes from 1 to 0,
		// so the dialog appears to fade in from behind the cover texture.
		transperent.registerEntityModifier(new AlphaModifier(1f, 1f, 0f));
	}
}
