package com.alronex.KaleidoscopeLiveWallpaper;

/**
 * Tells whether a chosen value is to be stored: 1 stores it, 0 does not.
 */
interface ValueValidator {
	/**
	 * Only 1 stores the chosen value; any other result discards it.
	 */
	int validate(int value);
}
