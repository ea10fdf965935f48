/*
 * Loads the looping background music and the spin and click sounds from assets once, in
 * Roulette.onCreateResources; a missing asset throws IOException out of the constructor. Callers
 * play the public fields directly; Container gates the click on GameManager.isSoundEnable.
 */
package com.teltavio.joanne.games.roulette.royale.casino.manager;

import android.content.Context;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

import java.io.IOException;

/**
 * The looping background music and the sound effects.
 */
public class AudioManager {
	public Music gameBgMusic;
	public Sound spinWheelSound;
	public Sound buttonClickSound;

	public AudioManager(Context context) throws IOException {
		gameBgMusic = MusicFactory.createMusicFromAsset(context, "sfx/bg_music.ogg");
		gameBgMusic.setLooping(true);
		spinWheelSound = SoundFactory.createSoundFromAsset(context, "sfx/spin.ogg");
		buttonClickSound = SoundFactory.createSoundFromAsset(context, "sfx/click.ogg");
	}
}
