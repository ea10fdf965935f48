// Stand-in for AndEngine: no sound is output.
package org.andengine.audio.sound;

public class Sound {
	/**
	 * Empty here; AndEngine's Sound plays the loaded clip.
	 */
	public void play() {
	}
}
