// Stand-in for AndEngine: makes regions from PNG assets, sized by the PNG header; nothing is decoded or uploaded.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

import java.io.DataInputStream;
import java.io.IOException;

public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(Context pContext, String pAssetPath) {
		return createTiledFromAsset(pContext, pAssetPath, 1, 1);
	}

	public static TiledTextureRegion createTiledFromAsset(Context pContext, String pAssetPath, int pTileColumns, int pTileRows) {
		try (DataInputStream in = new DataInputStream(pContext.getAssets().open(pAssetPath))) {
			// Width and height come from a PNG header's IHDR fields, which follow the first 16
			// bytes; AndEngine decodes the whole image.
			in.skipBytes(16);
			return new TiledTextureRegion(in.readInt() / pTileColumns, in.readInt() / pTileRows, pTileColumns, pTileRows);
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading asset: " + pAssetPath, e);
		}
	}
}
