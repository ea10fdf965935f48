/*
 * Builds the game screen as one entity: the table art, the loaded cells, the chip, spin and
 * settings buttons, three texts, and the wheel placed one screen to the right. It listens to every
 * touch area of the scene and routes each tap by its target: a Cell gets a chip, Integer user data
 * picks a chip, and the string tags open dialogs that pause the countdown. A one-second tick
 * counts down and spins at zero. moveLeftModifier slides the table left and spins, then stopWheel
 * settles the bets, resets and slides back. betAmount and chipsList always change together, and
 * the stored total changes only in stopWheel.
 */
package com.teltavio.joanne.games.roulette.royale.casino.game;

import com.teltavio.joanne.games.roulette.royale.casino.common.Constants;
import com.teltavio.joanne.games.roulette.royale.casino.manager.AudioManager;
import com.teltavio.joanne.games.roulette.royale.casino.manager.DataManager;
import com.teltavio.joanne.games.roulette.royale.casino.manager.GameManager;
import com.teltavio.joanne.games.roulette.royale.casino.manager.TextureManager;
import com.teltavio.joanne.games.roulette.royale.casino.objects.Wheel;
import com.teltavio.joanne.games.roulette.royale.casino.roulette.Random;
import com.teltavio.joanne.games.roulette.royale.casino.roulette.Roulette;
import com.teltavio.joanne.games.roulette.royale.casino.scenes.BetLimitExceedsDialogBox;
import com.teltavio.joanne.games.roulette.royale.casino.scenes.ConfirmSpinDialogBox;
import com.teltavio.joanne.games.roulette.royale.casino.scenes.GameScene;
import com.teltavio.joanne.games.roulette.royale.casino.scenes.InsufficeintBalanceDialog;
import com.teltavio.joanne.games.roulette.royale.casino.scenes.SettingDialog;
import com.teltavio.joanne.games.roulette.royale.casino.scenes.WinLoseDialogBox;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;

/**
 * The betting table with its cells, the chips to pick from, the texts and the buttons, and the
 * wheel one screen to the right. A spin slides it all left to show the wheel.
 */
public class Container extends Entity implements IOnAreaTouchListener {
	/**
	 * Cap on the total stake of one round; a chip that would take betAmount above it is refused,
	 * but reaching it exactly is allowed.
	 */
	private static final int BET_LIMIT = 1000;
	/**
	 * Seconds before an automatic spin; countdown restarts from this value after every spin.
	 */
	private static final int COUNTDOWN_SECONDS = 30;
	/**
	 * Wait after the slide ends before stopWheel fixes the result.
	 */
	private static final float SPIN_SECONDS = 4f;
	/**
	 * Button tags checked in onAreaTouched; chip buttons carry an Integer index instead, so these
	 * tags must not be Integers.
	 */
	private static final String SPIN = "SPIN";
	private static final String SETTINGS = "SETTINGS";

	/**
	 * Sum of the chips now on the table; the balance shown is the stored total minus this.
	 */
	public double betAmount;
	/**
	 * Each chip's parent is the Cell it lies on and its user data is its Integer value; stopWheel
	 * reads both.
	 */
	private ArrayList<Sprite> chipsList = new ArrayList<Sprite>();
	private Sprite[] chipButtons = new Sprite[Constants.CHIP_VALUES.length];
	/**
	 * Index into CHIP_VALUES and chipButtons; it starts at 0, the 10 chip, and its button is drawn
	 * at scale 1.2.
	 */
	private int selectedChip;
	private int countdown = COUNTDOWN_SECONDS;
	/**
	 * False while a spin runs or while the spin or settings dialog is open; enableTimer and
	 * stopWheel set it back to true.
	 */
	private boolean timerRunning = true;

	private TextureManager mTextureManager;
	private AudioManager mAudioManager;
	private DataManager mDataManager;
	private Roulette roulette;
	private GameScene mGameScene;
	private VertexBufferObjectManager mVertexBufferObjectManager;
	private Wheel wheel;
	private Text balanceText, betText, countdownText;

	public Container(ArrayList<Cell> cellList, TextureManager textureManager, AudioManager audioManager, DataManager dataManager, Roulette roulette, GameScene gameScene) {
		mTextureManager = textureManager;
		mAudioManager = audioManager;
		mDataManager = dataManager;
		this.roulette = roulette;
		mGameScene = gameScene;
		mVertexBufferObjectManager = roulette.getVertexBufferObjectManager();
		// Copies the stored timer setting into the static flag that the tick below checks.
		GameManager.isTimeEnable = dataManager.isTimerEnable();

		attachChild(new Sprite(480, 330, textureManager.tableRegion.deepCopy(), mVertexBufferObjectManager));
		// LevelManager already registered these cells as touch areas; attaching them here lets
		// chips sit on them and move with the table.
		for (Cell cell : cellList) {
			attachChild(cell);
		}
		for (int i = 0; i < chipButtons.length; i++) {
			// Buttons stand at x 150, 250, 350 and 450 for i from 0 to 3, each tagged with its
			// index.
			chipButtons[i] = addButton(150 + 100 * i, 80, textureManager.chipRegions[i], i);
		}
		chipButtons[selectedChip].setScale(1.2f);
		addButton(940, 80, textureManager.spinBtnRegion, SPIN);
		addButton(940, 560, textureManager.settingsBtnRegion, SETTINGS);
		balanceText = addText(160);
		betText = addText(420);
		countdownText = addText(640);
		updateTexts();

		// The centre x of 1536 is 1024 right of the screen centre 512, so the wheel stays off
		// screen until the container moves left by 1024.
		wheel = new Wheel(Constants.CAMERA_WIDTH * 1.5f, Constants.CAMERA_HEIGHT * 0.5f, textureManager.wheelRegion, mVertexBufferObjectManager, audioManager);
		attachChild(wheel);

		// Taps on every touch area registered on the scene, LevelManager's cells included, now
		// arrive at onAreaTouched.
		gameScene.setOnAreaTouchListener(this);
		// Repeating one-second tick on this entity: starting at 30, the thirtieth tick reaches 0
		// and spins. moveLeftModifier clears timerRunning, so the count holds at 0 until stopWheel
		// resets it.
		registerUpdateHandler(new TimerHandler(1f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if (timerRunning && GameManager.isTimeEnable) {
					countdown--;
					updateTexts();
					if (countdown == 0) {
						moveLeftModifier();
					}
				}
			}
		}));
	}

	/**
	 * The user data set here decides how onAreaTouched treats the button; without the scene
	 * registration, taps never reach it.
	 */
	private Sprite addButton(float pX, float pY, ITextureRegion region, Object userData) {
		Sprite button = new Sprite(pX, pY, region.deepCopy(), mVertexBufferObjectManager);
		button.setUserData(userData);
		attachChild(button);
		mGameScene.registerTouchArea(button);
		return button;
	}

	private Text addText(float pX) {
		// Room for the longest total: "BALANCE " and 10 characters of money.
		Text text = new Text(pX, 560, mTextureManager.selectNumberFont, "", 18, mVertexBufferObjectManager);
		attachChild(text);
		return text;
	}

	/**
	 * Example: a stored 5000 with a 60 bet shows "BALANCE $ 4940" and "BET $ 60".
	 */
	private void updateTexts() {
		balanceText.setText("BALANCE " + GameManager.getStringAmount(mDataManager.getTotalAmount() - betAmount));
		betText.setText("BET " + GameManager.getStringAmount(betAmount));
		countdownText.setText("TIME " + countdown);
	}

	public ArrayList<Sprite> getChipsList() {
		return chipsList;
	}

	/**
	 * Lets the countdown run again after a dialog that paused it.
	 */
	public void enableTimer() {
		timerRunning = true;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Down and move events fall through, so each tap acts only once, on release.
		if (!pSceneTouchEvent.isActionUp()) {
			return false;
		}
		if (GameManager.isSoundEnable) {
			mAudioManager.buttonClickSound.play();
		}
		Object userData = ((Entity) pTouchArea).getUserData();
		// Cells are tested first; the chip buttons are the only areas here whose user data is an
		// Integer.
		if (pTouchArea instanceof Cell) {
			placeChip((Cell) pTouchArea);
		} else if (userData instanceof Integer) {
			// The old button is shrunk back before the new pick is enlarged.
			chipButtons[selectedChip].setScale(1f);
			selectedChip = (Integer) userData;
			chipButtons[selectedChip].setScale(1.2f);
		} else if (SPIN.equals(userData)) {
			// The countdown stays paused until something calls enableTimer.
			timerRunning = false;
			mGameScene.setChildScene(new ConfirmSpinDialogBox(mTextureManager, mGameScene, roulette, this));
		} else if (SETTINGS.equals(userData)) {
			timerRunning = false;
			mGameScene.setChildScene(new SettingDialog(mAudioManager, mTextureManager, roulette, mDataManager, mGameScene, this));
		}
		return true;
	}

	/**
	 * Puts a chip of the selected value on the cell, unless the balance left or the bet limit
	 * does not allow it.
	 */
	private void placeChip(Cell cell) {
		// Example: a total of 1040 with 1000 already bet leaves 40, so a 50 chip opens the balance
		// dialog. A 10 chip passes that check, but 1010 exceeds 1000 and opens the limit dialog.
		int value = Constants.CHIP_VALUES[selectedChip];
		if (value > mDataManager.getTotalAmount() - betAmount) {
			mGameScene.setChildScene(new InsufficeintBalanceDialog(mTextureManager, mGameScene, roulette));
			return;
		}
		if (betAmount + value > BET_LIMIT) {
			mGameScene.setChildScene(new BetLimitExceedsDialogBox(mTextureManager, mGameScene, roulette));
			return;
		}
		// The chip is centred in the cell's own coordinates at half size, so chips on the same
		// cell lie on top of each other.
		Sprite chip = new Sprite(cell.getWidth() * 0.5f, cell.getHeight() * 0.5f, mTextureManager.chipRegions[selectedChip].deepCopy(), mVertexBufferObjectManager);
		chip.setScale(0.5f);
		chip.setUserData(value);
		cell.attachChild(chip);
		chipsList.add(chip);
		betAmount += value;
		updateTexts();
	}

	/**
	 * Slides the table out to show the wheel, spins it and then settles the bets.
	 */
	public void moveLeftModifier() {
		timerRunning = false;
		// Moves from x 0 to -1024 over one second, whatever x is now, which brings the wheel from
		// 1536 to the screen centre 512.
		registerEntityModifier(new MoveXModifier(1f, 0, -Constants.CAMERA_WIDTH, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierFinished(IEntityModifier pEntityModifier, IEntity pItem) {
				// The wheel starts turning only after the slide finishes.
				wheel.rotateWheel(roulette);
				registerUpdateHandler(new TimerHandler(SPIN_SECONDS, new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						// The handler fires once and then removes itself from this entity.
						unregisterUpdateHandler(pTimerHandler);
						stopWheel();
					}
				}));
			}
		}));
	}

	/**
	 * Stops the wheel on a drawn slot, pays every chip by its cell, stores the new total and shows
	 * the result; the table slides back once the result is closed.
	 */
	private void stopWheel() {
		// The result comes from Random.random, not from how the wheel turned; the wheel is then
		// set to the drawn slot's angle.
		int slot = Random.random.nextInt(wheel.WHEEL_NUMBER.length);
		// Drops any modifier still turning the wheel, so the angle set on the next line stays.
		wheel.clearEntityModifiers();
		wheel.setRotation(-slot * wheel.CELL_SIZE);
		double returned = 0;
		// Example: number 1 with three 10 chips on straight-up 1, odd and black returns 360 + 20 +
		// 0 = 380 against a 30 bet. The total goes from 5000 to 5350 and the dialog shows a win of
		// 350.
		for (Sprite chip : chipsList) {
			returned += ((Cell) chip.getParent()).getReturn(wheel.WHEEL_NUMBER[slot], (Integer) chip.getUserData());
		}
		mDataManager.setTotalAmount(mDataManager.getTotalAmount() - betAmount + returned);

		WinLoseDialogBox winLoseDialogBox = new WinLoseDialogBox(mTextureManager, this, mGameScene, roulette);
		// Getting back exactly the bet counts as a loss of 0.
		if (returned > betAmount) {
			winLoseDialogBox.setWinText(returned - betAmount);
		} else {
			winLoseDialogBox.setLossText(betAmount - returned);
		}
		mGameScene.setChildScene(winLoseDialogBox);

		// Chips are removed only after settling, because the returns above read each chip's parent
		// cell.
		for (Sprite chip : chipsList) {
			chip.getParent().detachChild(chip);
		}
		chipsList.clear();
		betAmount = 0;
		countdown = COUNTDOWN_SECONDS;
		updateTexts();
		timerRunning = true;
		// Slides back from -1024 to 0 over one second.
		registerEntityModifier(new MoveXModifier(1f, -Constants.CAMERA_WIDTH, 0));
	}
}
