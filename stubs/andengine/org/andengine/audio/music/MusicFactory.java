// Stand-in for AndEngine: opens the music asset, so a missing file fails as on a device.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	public static Music createMusicFromAsset(Context pContext, String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		// Returns a Music with no player behind it, unlike AndEngine's, which wraps one.
		return new Music();
	}
}
