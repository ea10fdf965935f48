/*
 * A result overlay shown on top of the game scene: it dims the screen, draws a dialog box with an
 * amount display box and an OK button, and fades in. Both the win and lose labels are built up
 * front, but neither is attached until the caller picks setWinText or setLossText. Each of those
 * attaches the matching label and an amount text. The OK button grows while pressed, and releasing
 * it removes this dialog from the game scene.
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

import android.opengl.GLES20;

public class WinLoseDialogBox extends BaseScene implements IOnAreaTouchListener{
	/**
	 * Both labels sit at the same spot (512, 330); only the one attached by setWinText or
	 * setLossText is drawn.
	 */
	private Sprite youWinLabel,youLoseLabel;
	private String OK = "OK";
	private GameScene mGameScene;
	/**
	 * Last sprite touched; its scale is reset to 1 at the start of every sprite touch event.
	 */
	private Sprite touchSprite;
	private Container mContainer;
	
	/**
	 * Dim layer, dialog and fade cover are added in that order, so the fade sprite is drawn over
	 * the rest.
	 */
	public WinLoseDialogBox(TextureManager mTextureManager, Container mContainer, GameScene mGameScene, Roulette roulette) {
		super(mTextureManager, roulette);
		this.mGameScene = mGameScene;
		this.mContainer = mContainer;
		loadInitialData();
		displayWinLoseDialogBox();
		performFadeInTransition();
	}
	
	private void loadInitialData(){
		setBackgroundEnabled(false);
		Rectangle semiTransparentRect = new Rectangle(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				roulette.getVertexBufferObjectManager());
		semiTransparentRect.setColor(0f, 0f, 0f, 0.75f);
		semiTransparentRect.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(semiTransparentRect);
	}
	
	
	private void displayWinLoseDialogBox(){
		Sprite dialogBoxBg = new Sprite(512f, 300f, mTextureManager.dialogBg.deepCopy(), 
				roulette.getVertexBufferObjectManager());
		attachChild(dialogBoxBg);
		youWinLabel = new Sprite(512f, 330f, mTextureManager.winLblRegion.deepCopy(), 
				roulette.getVertexBufferObjectManager());
		youLoseLabel = new Sprite(512f, 330f, mTextureManager.lossLblRegion.deepCopy(),
				roulette.getVertexBufferObjectManager());
		Sprite digitDisplayer = new Sprite(512f, 240f, mTextureManager.digitDisplayBoxRegion.deepCopy(), 
				roulette.getVertexBufferObjectManager());
		attachChild(digitDisplayer);
		Sprite okBtn = new Sprite(512f, 150f, mTextureManager.okBtnRegion.deepCopy(), 
				roulette.getVertexBufferObjectManager());
		attachChild(okBtn);
		okBtn.setUserData(OK);
		registerTouchArea(okBtn);
		setOnAreaTouchListener(this);
	}

	/**
	 * Attaches the win label and a centred text at 40% of camera height showing the formatted
	 * amount, with room for 10 characters. When the container's chip list is empty, the text is
	 * overwritten with "$ 0" whatever amount was passed.
	 */
	public void setWinText(double winAmount){
		attachChild(youWinLabel);
		final Text winText = new Text(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.4f, mTextureManager.selectNumberFont, GameManager.getStringAmount(winAmount), 10,
			roulette.getVertexBufferObjectManager());
		if(mContainer.getChipsList().size() == 0){
			winText.setText("$ 0");
		}
		attachChild(winText);
	}
	
	/**
	 * Mirror of setWinText using the lose label; an empty chip list likewise forces the text to "$
	 * 0".
	 */
	public void setLossText(double lossAmount){
		attachChild(youLoseLabel);
		final Text lossText = new Text(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.4f, mTextureManager.selectNumberFont, GameManager.getStringAmount(lossAmount), 10,
			roulette.getVertexBufferObjectManager());
		if(mContainer.getChipsList().size() == 0){
			lossText.setText("$ 0");
		}
		attachChild(lossText);
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final ITouchArea pTouchArea, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		// Each sprite event first resets the previously touched sprite to scale 1, so a move event
		// after pressing OK drops its 1.1 highlight. A press on OK enlarges it; a release restores
		// the scale and, on OK, clears the game scene's child scene. Other events return false.
		boolean proccessed = false;
		if((pTouchArea instanceof Sprite)){
			if(touchSprite != null){
				touchSprite.setScale(1f);
			}
			touchSprite = (Sprite) pTouchArea;
			if(pSceneTouchEvent.isActionDown()){
				if(touchSprite.getUserData().toString().equalsIgnoreCase(OK)){
					touchSprite.setScale(1.1f);
					proccessed = true;
				}
			}else if(pSceneTouchEvent.isActionUp()){
				touchSprite.setScale(1f);
				if(touchSprite.getUserData().toString().equalsIgnoreCase(OK)){
					mGameScene.clearChildScene();
					proccessed = true;
				}
				
			}
			return proccessed;
		}
		return false;
	}
	
	private void performFadeInTransition(){
		// Full-screen cover that fades from alpha 1 to 0 over one second, so the dialog appears to
		// fade in beneath it.
		Sprite transperent = new Sprite(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				mTextureManager.semiTransparentBgRegion.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(transperent);
		transperent.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		transperent.registerEntityModifier(new AlphaModifier(1, 1, 0));
	}

}
