// Stand-in for AndEngine: opens the sound asset, so a missing file fails as on a device.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
	public static Sound createSoundFromAsset(Context pContext, String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		// Returns a Sound that holds nothing, unlike AndEngine, which loads the clip.
		return new Sound();
	}
}
