/*
 * Receives the float chosen in SliderDialog when OK is pressed.
 */
package com.RaltaRen.LiveWallpaperLib;

public interface SliderListener {
	abstract void onValueChanged(float value);
}
