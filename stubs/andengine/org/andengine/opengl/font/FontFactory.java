// Stand-in for AndEngine: opens the font asset, so a missing file fails as on a device.
package org.andengine.opengl.font;

import android.content.Context;
import android.graphics.Typeface;

public class FontFactory {
	public static Font createFromAsset(Context pContext, String pAssetPath, float pSize) {
		Typeface.createFromAsset(pContext.getAssets(), pAssetPath);
		return new Font(pSize);
	}
}
