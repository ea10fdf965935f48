// Stand-in for AndEngine: an image cut into equal tiles; its size is one tile's.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {
	private final int mTileColumns, mTileRows;

	public TiledTextureRegion(float pTileWidth, float pTileHeight, int pTileColumns, int pTileRows) {
		super(pTileWidth, pTileHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	public int getTileCount() {
		return mTileColumns * mTileRows;
	}

	@Override
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(getWidth(), getHeight(), mTileColumns, mTileRows);
	}
}
