/*
 * Provides one shared pseudo-random generator, seeded once from the current millisecond clock when
 * the class loads.
 */
package com.teltavio.joanne.games.roulette.royale.casino.utils;

import java.util.Date;

public class Random {
    public static java.util.Random random=new java.util.Random(new Date().getTime());
}
