// Stand-in for AndEngine: a line of text in a font, with room for a fixed number of characters.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {
	private final Font mFont;
	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, pFont.getSize());
		mFont = pFont;
		mCharactersMaximum = pCharactersMaximum;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(CharSequence pText) {
		if (pText.length() > mCharactersMaximum) {
			throw new IllegalStateException("\"" + pText + "\" is longer than the " + mCharactersMaximum + " characters this text holds");
		}
		mText = pText;
		// The width is an estimate of 0.6 of the font size per character, so 5 characters at size
		// 20 give 60; AndEngine measures the glyphs.
		mWidth = pText.length() * mFont.getSize() * 0.6f;
	}
}
