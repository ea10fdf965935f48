/*
 * Holds the camera size in scene units and the chip values, by whose index Container and
 * TextureManager match chip buttons and images.
 */
package com.teltavio.joanne.games.roulette.royale.casino.common;

/**
 * Numbers shared by the scenes and managers.
 */
public class Constants {
	public static final int CAMERA_WIDTH = 1024;
	public static final int CAMERA_HEIGHT = 600;
	// Values of the chips to pick from, in the order they stand below the table.
	public static final int[] CHIP_VALUES = new int[] {10, 50, 100, 500};
}
