/*
 * Drives the real activity under Robolectric with player-like taps. touch() turns scene
 * coordinates into view pixels, play() advances the looper clock so timers and modifiers run, and
 * game() gets past the splash and menu to the table. Each test checks what a player would see or
 * what lands in SharedPreferences, reading texts from the scene graph and the music through
 * reflection. Positions are scene coordinates, with y rising from the bottom.
 */
package com.teltavio.joanne.games.roulette.royale.casino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.teltavio.joanne.games.roulette.royale.casino.common.Constants;
import com.teltavio.joanne.games.roulette.royale.casino.game.Cell;
import com.teltavio.joanne.games.roulette.royale.casino.game.Container;
import com.teltavio.joanne.games.roulette.royale.casino.manager.DataManager;
import com.teltavio.joanne.games.roulette.royale.casino.manager.GameManager;
import com.teltavio.joanne.games.roulette.royale.casino.objects.Wheel;
import com.teltavio.joanne.games.roulette.royale.casino.roulette.Random;
import com.teltavio.joanne.games.roulette.royale.casino.roulette.Roulette;
import com.teltavio.joanne.games.roulette.royale.casino.scenes.BetLimitExceedsDialogBox;
import com.teltavio.joanne.games.roulette.royale.casino.scenes.ConfirmSpinDialogBox;
import com.teltavio.joanne.games.roulette.royale.casino.scenes.GameScene;
import com.teltavio.joanne.games.roulette.royale.casino.scenes.InsufficeintBalanceDialog;
import com.teltavio.joanne.games.roulette.royale.casino.scenes.MenuScene;
import com.teltavio.joanne.games.roulette.royale.casino.scenes.SettingDialog;
import com.teltavio.joanne.games.roulette.royale.casino.scenes.SplashScene;
import com.teltavio.joanne.games.roulette.royale.casino.scenes.WinLoseDialogBox;

import org.andengine.audio.music.Music;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/** Plays the game through the launched activity's view, as a player would. */
@RunWith(RobolectricTestRunner.class)
public class RouletteTest {
	private ActivityController<Roulette> controller;
	private Roulette roulette;

	private void launch() {
		// setup() takes the activity through create, start, resume and visible, so the engine and
		// its first scene exist on return.
		controller = Robolectric.buildActivity(Roulette.class).setup();
		roulette = controller.get();
	}

	private void play(long milliseconds) {
		// Runs whatever falls due on the main looper within the given time; the tests rely on this
		// to move the game's timers and modifiers forward.
		ShadowLooper.idleMainLooper(milliseconds, TimeUnit.MILLISECONDS);
	}

	private Scene scene() {
		return roulette.getEngine().getScene();
	}

	private Scene dialog() {
		return scene().getChildScene();
	}

	private void touch(int action, float x, float y) {
		// Inverts the engine's mapping: x scales by view width over 1024, and y is flipped so that
		// scene y 600 lands on pixel row 0.
		View view = ((ViewGroup) roulette.findViewById(android.R.id.content)).getChildAt(0);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / Constants.CAMERA_WIDTH,
				(1 - y / Constants.CAMERA_HEIGHT) * view.getHeight(), 0));
	}

	private void tap(float x, float y) {
		// A tap is a down followed by an up, because Container acts only on the release.
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	private Container game() {
		launch();
		// 2100 ms is past the splash switch, which the first test pins between 1900 and 2100 ms;
		// (824, 79) is the Play button, and the table is expected as the scene's first child.
		play(2100);
		tap(824, 79);
		return (Container) scene().getChildByIndex(0);
	}

	private static String text(Entity parent, String prefix) {
		// Searches from the last child backwards and returns null when no text starts with the
		// prefix.
		for (int i = parent.getChildCount() - 1; i >= 0; i--) {
			if (parent.getChildByIndex(i) instanceof Text && ((Text) parent.getChildByIndex(i)).getText().toString().startsWith(prefix)) {
				return ((Text) parent.getChildByIndex(i)).getText().toString();
			}
		}
		return null;
	}

	private Music music() throws Exception {
		// The audio manager field is private, so it is read by reflection; gameBgMusic is public,
		// so getField finds it.
		Field audio = Roulette.class.getDeclaredField("mAudioManager");
		audio.setAccessible(true);
		Object audioManager = audio.get(roulette);
		return (Music) audioManager.getClass().getField("gameBgMusic").get(audioManager);
	}

	@Test
	public void startShowsSplashThenMenuWithTotalAndMusic() throws Exception {
		launch();
		assertTrue(scene() instanceof SplashScene);
		// Scene user data carries the scene number: 0 for the splash, 1 for the menu and 3 for the
		// game.
		assertEquals(0, scene().getUserData());
		play(1900);
		assertTrue(scene() instanceof SplashScene);
		play(200);
		assertTrue(scene() instanceof MenuScene);
		assertEquals(1, scene().getUserData());
		// A fresh install shows the default total of 5000.
		assertEquals("$ 5000", text(scene(), "$"));
		assertTrue(music().isPlaying());
	}

	@Test
	public void playOpensGameAndBackReturnsToMenu() {
		launch();
		play(2100);
		touch(MotionEvent.ACTION_DOWN, 824, 79);
		// Pressing Play darkens the button before release; the scene switches only on the up
		// event.
		assertTrue(scene().getChildByIndex(1).getColor().getRed() < 1);
		touch(MotionEvent.ACTION_UP, 824, 79);
		assertTrue(scene() instanceof GameScene);
		assertEquals(3, scene().getUserData());
		// The back key reaches Roulette.onKeyDown, which returns to the menu instead of finishing
		// the activity.
		roulette.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(scene() instanceof MenuScene);
		assertFalse(roulette.isFinishing());
	}

	@Test
	public void storedTotalAndSettingsAreReadInTheNextLaunch() throws Exception {
		launch();
		// Writes through a separate DataManager to the same preferences file, then destroys the
		// first activity, so the next launch must read the values back.
		DataManager dataManager = new DataManager(roulette);
		dataManager.setTotalAmount(1234);
		dataManager.setSoundEnable(false);
		dataManager.setTimerEnable(false);
		controller.pause().stop().destroy();
		game();
		assertEquals("BALANCE $ 1234", text(scene().getChildByIndex(0), "BALANCE"));
		assertFalse(GameManager.isSoundEnable);
		assertFalse(music().isPlaying());
		assertFalse(GameManager.isTimeEnable);
	}

	@Test
	public void tableHoldsEveryCellAndPayout() {
		Container container = game();
		int cells = 0;
		// Sums each number's return over all cells for a 1 chip, indexed by number from 0 to 36.
		double[] returns = new double[37];
		for (int i = 0; i < container.getChildCount(); i++) {
			if (container.getChildByIndex(i) instanceof Cell) {
				cells++;
				for (int n = 0; n <= 36; n++) {
					returns[n] += ((Cell) container.getChildByIndex(i)).getReturn(n, 1);
				}
			}
		}
		// 37 straight-up cells, 3 dozens, 3 columns and 6 even chances make 49.
		assertEquals(49, cells);
		// Zero only straight up; any other number straight up, a dozen, a column and three even chances (half, parity, colour).
		assertEquals(36, returns[0], 0);
		for (int n = 1; n <= 36; n++) {
			// Payout 35 gives 36, a dozen or a column at 2 gives 3 each, and each even chance at 1
			// gives 2, so 36 + 3 + 3 + 6 = 48.
			assertEquals("number " + n, 36 + 3 + 3 + 3 * 2, returns[n], 0);
		}
	}

	@Test
	public void chipsOnTwoCellsGrowTheBet() {
		Container container = game();
		// Picks the 50 chip and places it on one cell, then picks the 10 chip and places it on
		// another: a bet of 60 leaves 4940 of 5000.
		tap(250, 80);
		tap(390, 390);
		tap(150, 80);
		tap(420, 210);
		assertEquals(2, container.getChipsList().size());
		assertEquals(60, container.betAmount, 0);
		assertEquals("BALANCE $ 4940", text(container, "BALANCE"));
	}

	@Test
	public void chipsBeyondBalanceOrLimitOpenTheirDialogs() {
		// Written before launch through the application context, so the game starts with a total
		// of 1040.
		new DataManager(RuntimeEnvironment.getApplication()).setTotalAmount(1040);
		Container container = game();
		// Two 500 chips on one cell bet 1000 and leave 40, so the 50 chip picked next is refused
		// for lack of balance.
		tap(450, 80);
		tap(150, 330);
		tap(150, 330);
		tap(250, 80);
		tap(150, 330);
		assertTrue(dialog() instanceof InsufficeintBalanceDialog);
		// The tap at (512, 275) is expected to close the dialog without placing a chip.
		tap(512, 275);
		assertNull(dialog());
		// A 10 chip fits in the remaining 40 but would raise the bet to 1010, over the 1000 limit.
		tap(150, 80);
		tap(150, 330);
		assertTrue(dialog() instanceof BetLimitExceedsDialogBox);
		tap(512, 275);
		assertNull(dialog());
		assertEquals(2, container.getChipsList().size());
		assertEquals(1000, container.betAmount, 0);
	}

	@Test
	public void spinPaysEveryChipByItsCell() {
		// Fixes the draw at slot 18, which is number 1, as the test's own comment states.
		Random.random = new java.util.Random() {
			@Override
			public int nextInt(int bound) {
				return 18;
			}
		};
		Container container = game();
		// The default 10 chip goes on three cells, for a bet of 30.
		tap(150, 330);
		tap(540, 210);
		tap(660, 210);
		tap(940, 80);
		assertTrue(dialog() instanceof ConfirmSpinDialogBox);
		assertEquals("$ 30", text(dialog(), "$"));
		// This button closes the confirmation without spinning; the countdown then resumes and
		// reads 29 after 1.1 s.
		tap(612, 250);
		assertNull(dialog());
		play(1100);
		assertEquals("TIME 29", text(container, "TIME"));
		tap(940, 80);
		// Confirms the spin; 5.1 s covers the 1 s slide plus the 4 s spin.
		tap(412, 250);
		play(5100);
		// Number 1: straight up returns 36 x 10, odd 2 x 10, black nothing.
		assertTrue(dialog() instanceof WinLoseDialogBox);
		assertEquals("$ 350", text(dialog(), "$"));
		// The stored total is 5000 - 30 + 380 = 5350 after settling.
		assertEquals(5000 - 30 + 360 + 20, new DataManager(roulette).getTotalAmount(), 0);
		// Closes the result; 1.1 s later the table is back at x 0 with no chips left.
		tap(512, 150);
		play(1100);
		assertEquals(0, container.getX(), 0);
		assertEquals(0, container.getChipsList().size());
	}

	@Test
	public void countdownSpinsAtZeroUnlessTimerIsOff() {
		Container container = game();
		// 30 s of countdown, then 1 s of slide and 4 s of spin, plus a margin.
		play(30000 + 5100);
		assertTrue(dialog() instanceof WinLoseDialogBox);
		tap(512, 150);
		play(1100);
		tap(940, 560);
		// (940, 560) opens the settings dialog and (594, 252) switches the timer off; (62, 300) is
		// the back button.
		tap(594, 252);
		assertFalse(new DataManager(roulette).isTimerEnable());
		tap(62, 300);
		assertNull(dialog());
		// With the timer off, 40 s pass without a spin and the table stays in place.
		play(40000);
		assertNull(dialog());
		assertEquals(0, container.getX(), 0);
	}

	@Test
	public void soundSettingFlipsAndBackCloses() throws Exception {
		game();
		tap(940, 560);
		assertTrue(dialog() instanceof SettingDialog);
		// One tap flips the stored sound setting, the static flag and the music together; a second
		// tap restores all three.
		tap(594, 352);
		assertFalse(new DataManager(roulette).isSoundEnable());
		assertFalse(GameManager.isSoundEnable);
		assertFalse(music().isPlaying());
		tap(594, 352);
		assertTrue(GameManager.isSoundEnable);
		assertTrue(music().isPlaying());
		tap(62, 300);
		assertNull(dialog());
	}

	@Test
	public void showDialogboxShowsInsufficientBalanceAlert() {
		game();
		((GameScene) scene()).showDialogbox();
		// showDialogbox opens an Android AlertDialog rather than an engine child scene, so it is
		// checked through ShadowAlertDialog.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("Insufficient Balance", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void wheelHoldsEveryNumber() {
		Container container = game();
		Wheel wheel = null;
		for (int i = 0; i < container.getChildCount(); i++) {
			if (container.getChildByIndex(i) instanceof Wheel) {
				wheel = (Wheel) container.getChildByIndex(i);
			}
		}
		// Only checks that every number from 0 to 36 appears at least once in WHEEL_NUMBER.
		for (int n = 0; n <= 36; n++) {
			boolean found = false;
			for (int number : wheel.WHEEL_NUMBER) {
				found |= number == n;
			}
			assertTrue("number " + n, found);
		}
	}
}
