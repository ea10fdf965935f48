/*
 * Each cell is an invisible touch rectangle that holds the numbers its bet covers and a payout
 * ratio. Container attaches chips to it and calls getReturn for each chip when the wheel stops.
 */
package com.teltavio.joanne.games.roulette.royale.casino.game;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A touchable area of the table: the numbers a chip placed on it bets on, and what it pays.
 */
public class Cell extends Rectangle {
	private int[] mNumbers;
	// Paid for each unit bet, on top of the bet itself.
	private int mPayout;

	public Cell(float pX, float pY, float pWidth, float pHeight, int[] numbers, int payout, VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, vertexBufferObjectManager);
		mNumbers = numbers;
		mPayout = payout;
		// Only a touch area over the table's art.
		setAlpha(0f);
	}

	/**
	 * What a chip of the given value on this cell returns when the number comes up: the chip and
	 * its payout if the cell covers the number, else nothing.
	 */
	public double getReturn(int number, int chipValue) {
		for (int n : mNumbers) {
			if (n == number) {
				// Gives back the stake plus the winnings: payout 35 with a 10 chip gives 10 x 36 =
				// 360.
				return chipValue * (mPayout + 1);
			}
		}
		return 0;
	}
}
