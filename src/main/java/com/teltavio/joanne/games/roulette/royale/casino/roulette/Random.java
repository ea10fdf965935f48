package com.teltavio.joanne.games.roulette.royale.casino.roulette;

import java.util.Date;

/*
 * Shared random number generator, seeded with the current time.
 * */
public class Random {

    /**
     * Created once at class load. The millisecond time seed makes each run's sequence differ.
     */
    public static java.util.Random random = new java.util.Random(new Date().getTime());


}
