// Stand-in for AndEngine: keeps the playing state and position; no sound is output.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying, mLooping;
	private int mPositionMilliseconds;

	/**
	 * Only sets a flag here; AndEngine's Music starts its MediaPlayer.
	 */
	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void seekTo(int pMilliseconds) {
		mPositionMilliseconds = pMilliseconds;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}
}
