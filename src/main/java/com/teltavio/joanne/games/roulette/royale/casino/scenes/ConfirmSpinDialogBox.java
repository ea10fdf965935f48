/*
 * Modal overlay that asks the player to confirm a spin, showing the current bet from the shared
 * Container before anything happens. The constructor layers a dimming rectangle, the panel with
 * labels, the bet amount and OK and Cancel buttons, then a fading cover sprite. On release, either
 * button clears the game scene's child scene; Cancel then calls the container's enableTimer and OK
 * its moveLeftModifier, so the container decides what follows.
 */
package com.teltavio.joanne.games.roulette.royale.casino.scenes;

import com.teltavio.joanne.games.roulette.royale.casino.common.Constants;
import com.teltavio.joanne.games.roulette.royale.casino.game.Container;
import com.teltavio.joanne.games.roulette.royale.casino.manager.GameManager;
import com.teltavio.joanne.games.roulette.royale.casino.manager.TextureManager;
import com.teltavio.joanne.games.roulette.royale.casino.roulette.Roulette;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

import javax.microedition.khronos.opengles.GL10;

public class ConfirmSpinDialogBox extends BaseScene implements IOnAreaTouchListener {

	private GameScene mGameScene;

	private String BACK = "BACK";
	private String OK = "OK";
	private String CANCEL = "CANCEL";

	private Sprite touchSprite;

	/**
	 * Game state shared with the game scene; read for the bet amount and chips list, and called
	 * back once the player chooses.
	 */
	private Container mContainer;

	public ConfirmSpinDialogBox(TextureManager textureManager, GameScene gameScene, Roulette roulette, Container container) {
		super(textureManager, roulette);
		mContainer = container;
		mGameScene = gameScene;
		loadInitialData();

		showDialogBox();
		performFadeInTransition();
	}

	/**
	 * This method will initialize all objects
	 */
	private void loadInitialData() {
		// Keeps the game scene visible under the 75% black rectangle rather than painting a
		// background.
		setBackgroundEnabled(false);

		Rectangle semiTransparentRect = new Rectangle(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				roulette.getVertexBufferObjectManager());
		semiTransparentRect.setColor(0f, 0f, 0f, 0.75f);
		semiTransparentRect.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(semiTransparentRect);

		setOnAreaTouchListener(this);
	}

	/**
	 * This will display confirm spin dialog box
	 */
	private void showDialogBox() {
		//Background
		Sprite settingDialogBg = new Sprite(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f, mTextureManager.dialogBg.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(settingDialogBg);

		//label1
		Sprite betConfirmationLabel = new Sprite(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.6f, mTextureManager.betConfirmationLblRegion.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(betConfirmationLabel);

		//label2
		Sprite yourBetSprite = new Sprite(Constants.CAMERA_WIDTH * 0.4f, Constants.CAMERA_HEIGHT * 0.515f, mTextureManager.yourBetRegion.deepCopy(), roulette.getVertexBufferObjectManager());
		yourBetSprite.setScale(0.7f);
		attachChild(yourBetSprite);

		// The text is created with room for 6 characters, so the amount shown here must stay
		// within that length.
		Text betAmountText = new Text(Constants.CAMERA_WIDTH * 0.575f, Constants.CAMERA_HEIGHT * 0.515f, mTextureManager.selectNumberFont, GameManager.getStringAmount(mContainer.betAmount), 6,
				roulette.getVertexBufferObjectManager());
		// With no chips placed the label reads "$ 0", whatever betAmount holds.
		if(mContainer.getChipsList().size()==0){
			betAmountText.setText("$ 0");
		}
		attachChild(betAmountText);

		//okBtn
		Sprite okBtn = new Sprite(412, 250, mTextureManager.okBtnRegion.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(okBtn);
		okBtn.setUserData(OK);
		registerTouchArea(okBtn);

		//cancelBtn
		Sprite cancelBtn = new Sprite(612, 250, mTextureManager.cancelButtonRegion.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(cancelBtn);
		cancelBtn.setUserData(CANCEL);
		registerTouchArea(cancelBtn);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pTouchArea instanceof Sprite) {
			// Only the two buttons are registered, so the cast is always to OK or Cancel; no press
			// feedback is given, and only the up event acts.
			touchSprite = (Sprite) pTouchArea;
			if (pSceneTouchEvent.isActionUp()) {
				if (touchSprite.getUserData().toString().equalsIgnoreCase(CANCEL)) {
					mGameScene.clearChildScene();
					mContainer.enableTimer();
					return true;
				} else if (touchSprite.getUserData().toString().equalsIgnoreCase(OK)) {
					mGameScene.clearChildScene();
					mContainer.moveLeftModifier();
					return true;
				}
			}
		}
		// Down and move events fall through unhandled.
		return false;
	}

	/**
	 * This method will animate the dialog box
	 */
	private void performFadeInTransition() {
		Sprite transperent = new Sprite(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				mTextureManager.semiTransparentBgRegion.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(transperent);
		transperent.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// One-second fade of the full-screen cover from alpha 1 to 0; attached last, it hides
		// everything beneath until it clears.
		transperent.registerEntityModifier(new AlphaModifier(1f, 1f, 0f));
	}
}
