/*
 * Static sound and timer flags read by touch and timer code, and a money formatter that rounds
 * half up: 4939.5 gives "$ 4940".
 */
package com.teltavio.joanne.games.roulette.royale.casino.manager;

/**
 * Settings that the touch handlers read, copied from DataManager, and the money format.
 */
public class GameManager {
	public static boolean isSoundEnable;
	public static boolean isTimeEnable;

	/**
	 * Formats an amount of whole dollars, for example "$ 5000".
	 */
	public static String getStringAmount(double amount) {
		return "$ " + Math.round(amount);
	}
}
