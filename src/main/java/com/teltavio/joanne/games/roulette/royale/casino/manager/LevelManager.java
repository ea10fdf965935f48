/*
 * Parses an XML asset of cell elements into Cell objects, registers each as a touch area on the
 * given scene as it goes, and returns them in document order for Container to attach. Each cell
 * element needs numbers as comma-separated ints, plus x, y, width, height and payout; payout is
 * parsed as a float and truncated to an int. Unreadable or malformed XML becomes an
 * IllegalStateException naming the path.
 */
package com.teltavio.joanne.games.roulette.royale.casino.manager;

import android.util.Xml;

import com.teltavio.joanne.games.roulette.royale.casino.game.Cell;
import com.teltavio.joanne.games.roulette.royale.casino.roulette.Roulette;

import org.andengine.entity.scene.Scene;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads the table's cells from an XML asset and makes each a touch area of the scene.
 */
public class LevelManager {
	private Scene mScene;
	private Roulette roulette;

	public LevelManager(Scene scene, Roulette roulette) {
		mScene = scene;
		this.roulette = roulette;
	}

	public ArrayList<Cell> loadLevel(String assetPath) {
		ArrayList<Cell> cells = new ArrayList<Cell>();
		// try-with-resources closes the asset stream on success and on failure.
		try (InputStream in = roulette.getAssets().open(assetPath)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			// Walks every parser event up to END_DOCUMENT; tags other than cell are skipped.
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && parser.getName().equals("cell")) {
					// A missing attribute makes getAttributeValue return null, and a non-numeric
					// value fails in the parse calls. Both are unchecked exceptions that the catch
					// below does not wrap.
					String[] list = parser.getAttributeValue(null, "numbers").split(",");
					int[] numbers = new int[list.length];
					for (int i = 0; i < list.length; i++) {
						// trim lets the list contain spaces, as in "1, 2, 3".
						numbers[i] = Integer.parseInt(list[i].trim());
					}
					Cell cell = new Cell(attribute(parser, "x"), attribute(parser, "y"), attribute(parser, "width"),
							attribute(parser, "height"), numbers, (int) attribute(parser, "payout"),
							roulette.getVertexBufferObjectManager());
					// The cell is registered on the scene here, before Container attaches it as a
					// child.
					mScene.registerTouchArea(cell);
					cells.add(cell);
				}
			}
		} catch (IOException | XmlPullParserException e) {
			throw new IllegalStateException("Cannot read " + assetPath, e);
		}
		return cells;
	}

	private static float attribute(XmlPullParser parser, String name) {
		return Float.parseFloat(parser.getAttributeValue(null, name));
	}
}
