package com.RaltaRen.LiveWallpaperLib;

import android.service.wallpaper.WallpaperService;

/**
 * A wallpaper service whose engines draw through one render thread and read their settings from
 * the named preferences.
 */
public abstract class LiveWallpaper extends WallpaperService {
	/**
	 * One thread for all engines of this service. It draws whichever engine was shown last.
	 */
	public final RenderThread renderThread = new RenderThread();
	final String sharedPrefsName;

	protected LiveWallpaper(String sharedPrefsName) {
		this.sharedPrefsName = sharedPrefsName;
	}

	@Override
	public void onDestroy() {
		renderThread.interrupt();
		super.onDestroy();
	}
}
