package com.alronex.KaleidoscopeLiveWallpaper;

import com.RaltaRen.LiveWallpaperLib.LiveWallpaper;

/**
 * The wallpaper service that the system starts.
 */
public class KaleidoscopeLiveWallpaper extends LiveWallpaper {
	/**
	 * The settings activity and the engine must use this same name, or changes never reach the
	 * engine.
	 */
	public static final String SHARED_PREFS_NAME = "KaleidoscopeLiveWallpaperSettings";

	/** True only in the lite build, which ignores the settings and offers no own image. */
	public static final boolean customizationDisabled = false;

	public KaleidoscopeLiveWallpaper() {
		super(SHARED_PREFS_NAME);
	}

	@Override
	public Engine onCreateEngine() {
		// Three home screens wide; a drag moves the picture by half its length and keeps 90% of
		// that offset each frame; a tilt turns it by half its angle.
		return new KaleidoscopeWallpaperEngine(this, new KaleidoscopeRenderer(this), 3, false, 0.5f, true, 0.5, 0.9f);
	}
}
