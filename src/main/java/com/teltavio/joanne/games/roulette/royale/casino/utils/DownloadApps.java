/*
 * Holds a shared, publicly mutable static array containing one app-store publisher search URI.
 */
package com.teltavio.joanne.games.roulette.royale.casino.utils;

public class DownloadApps {
    public static String[] links={
            "market://search?q=pub:Example+Developer"
    };
}
