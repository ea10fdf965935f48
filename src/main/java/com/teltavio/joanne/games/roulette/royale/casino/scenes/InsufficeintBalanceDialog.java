/*
 * Modal overlay telling the player their balance cannot cover a bet. It is layered as a 75% black
 * rectangle, a panel with label and OK button, and a full-screen cover that fades out over one
 * second. Pressing OK enlarges it; releasing it restores the scale and clears the game scene's
 * child scene, which closes the overlay.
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

public class InsufficeintBalanceDialog extends BaseScene implements IOnAreaTouchListener {

	/**
	 * Game scene whose clearChildScene is called when OK is released.
	 */
	private GameScene mGameScene;

	private String OK = "OK";
	
	/**
	 * Sprite from the previous touch event; its scale is reset to 1 before each new event so a
	 * press that ended elsewhere does not leave OK enlarged.
	 */
	private Sprite touchSprite;

	public InsufficeintBalanceDialog(TextureManager textureManager, GameScene gameScene, Roulette roulette) {
		super(textureManager, roulette);
		mGameScene = gameScene;
		loadInitialData();
		displayInsufficientBalanceDialogBox();
		performFadeInTransition();
	}

	/**
	 * This method will initialize all objects
	 */
	private void loadInitialData() {
		// No background, so the game remains visible behind the dim rectangle.
		setBackgroundEnabled(false);

		Rectangle semiTransparentRect = new Rectangle(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				roulette.getVertexBufferObjectManager());
		semiTransparentRect.setColor(0f, 0f, 0f, 0.75f);
		semiTransparentRect.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(semiTransparentRect);

		setOnAreaTouchListener(this);
	}

	/**
	 * This will show the insufficient balance dialog box
	 */
	private void displayInsufficientBalanceDialogBox() {
		//Background
		Sprite DialogBoxBg = new Sprite(512, 300, mTextureManager.dialogBg.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(DialogBoxBg);

		//label
		Sprite insufficientBalanceLabel = new Sprite(512, 350, mTextureManager.insufficientBalanceLblRegion.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(insufficientBalanceLabel);

		//okBtn
		Sprite okBtn = new Sprite(512, 275, mTextureManager.okBtnRegion.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(okBtn);
		okBtn.setUserData(OK);
		// OK is the single registered touch area; its "OK" user data is what the handler checks,
		// case-insensitively.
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
				// A down on OK grows it to 110% as press feedback.
				if (touchSprite.getUserData().toString().equalsIgnoreCase(OK)) {
					touchSprite.setScale(1.1f);
					return true;
				}
			} else if (pSceneTouchEvent.isActionUp()) {
				touchSprite.setScale(1.0f);
				if (touchSprite.getUserData().toString().equalsIgnoreCase(OK)) {
					// Release restores the size above and then closes the overlay.
					mGameScene.clearChildScene();
					return true;
				}
			}
		}
		// Move events and non-sprite areas are left unhandled.
		return false;
	}

	private void performFadeInTransition() {
		Sprite transperent = new Sprite(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				mTextureManager.semiTransparentBgRegion.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(transperent);
		transperent.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Cover sprite drawn on top of the dialog, faded from alpha 1 to 0 over one second; it
		// stays attached, fully transparent, afterwards.
		transperent.registerEntityModifier(new AlphaModifier(1f, 1f, 0f));
	}
}
