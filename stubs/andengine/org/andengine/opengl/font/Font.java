// Stand-in for AndEngine: a font's size; no glyphs are made.
package org.andengine.opengl.font;

public class Font {
	private final float mSize;

	Font(float pSize) {
		mSize = pSize;
	}

	public float getSize() {
		return mSize;
	}
}
