/*
 * Main play scene: it loads the table's cell layout from an XML asset, wraps it in a Container
 * that holds the game, and can pop an Android alert for insufficient balance.
 */
package com.teltavio.joanne.games.roulette.royale.casino.scenes;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.teltavio.joanne.games.roulette.royale.casino.game.Cell;
import com.teltavio.joanne.games.roulette.royale.casino.game.Container;
import com.teltavio.joanne.games.roulette.royale.casino.manager.AudioManager;
import com.teltavio.joanne.games.roulette.royale.casino.manager.DataManager;
import com.teltavio.joanne.games.roulette.royale.casino.manager.LevelManager;
import com.teltavio.joanne.games.roulette.royale.casino.manager.TextureManager;
import com.teltavio.joanne.games.roulette.royale.casino.roulette.Roulette;

import java.util.ArrayList;

public class GameScene extends BaseScene {

	/**
	 * Root game entity built from the loaded cells; it also receives this scene as a back
	 * reference.
	 */
	private Container mContainer;

	private DataManager mDataManager;
	
	private AudioManager mAudioManager;
	
	public GameScene(TextureManager textureManager, AudioManager audioManager, DataManager dataManager, Roulette roulette) {
		super(textureManager, roulette);
		mAudioManager = audioManager;
		mDataManager = dataManager;
		loadInitialData();
		// used to call onAreaTouched() in reverse order
		setOnAreaTouchTraversalFrontToBack();
	}

	/**
	 * This will initialize all data
	 */
	private void loadInitialData() {
		// Scene tag 3; the menu's play button passes the same number to roulette.setScene.
		setUserData(3);
		LevelManager levelManager = new LevelManager(this, roulette);
		// Cells come from the asset path in the order LevelManager returns them, and the container
		// is built from that list.
		ArrayList<Cell> cellList = levelManager.loadLevel("game/xml/cells.xml");

		mContainer = new Container(cellList, mTextureManager, mAudioManager, mDataManager, roulette, this);
		attachChild(mContainer);
	}

	/**
	 * This will display the insufficient balance dialog box
	 */
	public void showDialogbox() {
		// Android dialogs must be built and shown on the UI thread rather than the engine thread,
		// so the work is posted there and runs after this method returns.
		roulette.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				final AlertDialog alertDialog = new AlertDialog.Builder(roulette).create();
				alertDialog.setTitle("Insufficient Balance");
				alertDialog.setMessage("You don't have sufficient balance to make this bet.");
				alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Dismisses the dialog; nothing else happens on OK.
						alertDialog.cancel();
					}
				});
				alertDialog.show();
			}
		});
	}
}
