/*
 * Wraps the private SharedPreferences file "roulette". On a fresh install, sound and timer default
 * to on and the total to 5000. The setters use apply(), which updates memory at once and writes to
 * disk later, so another DataManager on the same context reads the new value straight away; the
 * tests rely on this.
 */
package com.teltavio.joanne.games.roulette.royale.casino.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Total money, sound and timer settings, kept in SharedPreferences between launches.
 */
public class DataManager {
	private static final double START_AMOUNT = 5000;
	private static final String TOTAL_AMOUNT = "totalAmount";
	private static final String SOUND = "sound";
	private static final String TIMER = "timer";

	private SharedPreferences mPreferences;

	public DataManager(Context context) {
		mPreferences = context.getSharedPreferences("roulette", Context.MODE_PRIVATE);
	}

	public boolean isSoundEnable() {
		return mPreferences.getBoolean(SOUND, true);
	}

	public void setSoundEnable(boolean enable) {
		mPreferences.edit().putBoolean(SOUND, enable).apply();
	}

	public boolean isTimerEnable() {
		return mPreferences.getBoolean(TIMER, true);
	}

	public void setTimerEnable(boolean enable) {
		mPreferences.edit().putBoolean(TIMER, enable).apply();
	}

	/**
	 * The total is stored as raw long bits, since SharedPreferences has no double type.
	 */
	public double getTotalAmount() {
		return Double.longBitsToDouble(mPreferences.getLong(TOTAL_AMOUNT, Double.doubleToLongBits(START_AMOUNT)));
	}

	public void setTotalAmount(double amount) {
		mPreferences.edit().putLong(TOTAL_AMOUNT, Double.doubleToLongBits(amount)).apply();
	}
}
