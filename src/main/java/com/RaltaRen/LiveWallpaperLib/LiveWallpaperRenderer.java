package com.RaltaRen.LiveWallpaperLib;

import android.graphics.Canvas;

/**
 * Draws the wallpaper's frames for a LiveWallpaperEngine.
 */
public interface LiveWallpaperRenderer {
	/** The canvas that frames are drawn on is width by height pixels. */
	void setSize(int width, int height);

	/** The displacement that touch gives the picture, in pixels. */
	void setOffset(float x, float y);

	/** The turn that the device's tilt gives the picture, in radians. */
	void setTiltRotation(float angle);

	/**
	 * Runs on the render thread after setOffset, on a canvas already translated for the
	 * home-screen scroll.
	 */
	void drawFrame(Canvas canvas);
}
