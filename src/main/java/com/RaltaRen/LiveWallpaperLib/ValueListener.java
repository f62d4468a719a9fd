package com.RaltaRen.LiveWallpaperLib;

/**
 * Receives the number confirmed in NumberEditDialog when OK is pressed.
 */
public interface ValueListener
{
	public void onValueSet(int value);
}
