/*
 * Loads the game's images and its one font from assets into public fields that scenes and
 * Container read directly. Loading is split into groups (splash, menu with the font, dialogs and
 * game), each filled by its own method. A field stays null until its group runs, so a scene's
 * group must be loaded before the scene dereferences it, as Container does with tableRegion.
 * Roulette.onCreateResources loads only the splash group.
 */
package com.teltavio.joanne.games.roulette.royale.casino.manager;

import android.content.Context;

import com.teltavio.joanne.games.roulette.royale.casino.common.Constants;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Loads the texture regions and the font that the scenes read, a group at a time.
 */
public class TextureManager {
	public ITextureRegion splashBgRegion;
	public ITextureRegion menuBgRegion, textBoxLblRegion, playGameBtnRegion;
	public Font selectNumberFont;
	public ITextureRegion dialogBg, backBtnRegion, soundLabelRegion, timerLabelRegion, semiTransparentBgRegion,
			betLimitExceedLabelRegion, okBtnRegion, betConfirmationLblRegion, yourBetRegion, cancelButtonRegion,
			insufficientBalanceLblRegion, winLblRegion, lossLblRegion, digitDisplayBoxRegion;
	// Tile 0 shows on, tile 1 off.
	public TiledTextureRegion soundBtnTileRegion;
	public ITextureRegion tableRegion, wheelRegion, spinBtnRegion, settingsBtnRegion;
	// One region a chip, in the order of Constants.CHIP_VALUES.
	public ITextureRegion[] chipRegions = new ITextureRegion[Constants.CHIP_VALUES.length];

	private Context mContext;

	public TextureManager(Context context) {
		mContext = context;
	}

	/**
	 * Every image is a PNG under gfx: load("table") reads gfx/table.png.
	 */
	private ITextureRegion load(String name) {
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(mContext, "gfx/" + name + ".png");
	}

	public void loadSplashTexture() {
		splashBgRegion = load("splash_bg");
	}

	public void loadMenuTexture() {
		menuBgRegion = load("menu_bg");
		textBoxLblRegion = load("text_box");
		playGameBtnRegion = load("play");
		// The font is read from a TTF asset at size 24. Container's texts use it, so the menu
		// group must be loaded before the table is built.
		selectNumberFont = FontFactory.createFromAsset(mContext, "font/select_number.ttf", 24);
	}

	public void loadDialogTextures() {
		dialogBg = load("dialog_bg");
		backBtnRegion = load("back");
		soundLabelRegion = load("sound_label");
		timerLabelRegion = load("timer_label");
		// The image is cut into 2 columns by 1 row, giving the two tiles.
		soundBtnTileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mContext, "gfx/toggle.png", 2, 1);
		semiTransparentBgRegion = load("semi_transparent_bg");
		betLimitExceedLabelRegion = load("bet_limit_label");
		okBtnRegion = load("ok");
		betConfirmationLblRegion = load("bet_confirmation_label");
		yourBetRegion = load("your_bet");
		cancelButtonRegion = load("cancel");
		insufficientBalanceLblRegion = load("insufficient_balance_label");
		winLblRegion = load("win_label");
		lossLblRegion = load("loss_label");
		digitDisplayBoxRegion = load("digit_display_box");
	}

	public void loadGameTexture() {
		tableRegion = load("table");
		wheelRegion = load("wheel");
		spinBtnRegion = load("spin");
		settingsBtnRegion = load("settings");
		// File names follow the chip values, from chip_10 to chip_500, so a new entry in
		// CHIP_VALUES needs a matching PNG.
		for (int i = 0; i < chipRegions.length; i++) {
			chipRegions[i] = load("chip_" + Constants.CHIP_VALUES[i]);
		}
	}
}
