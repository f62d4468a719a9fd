package com.alronex.KaleidoscopeLiveWallpaper;

/**
 * Final class with no members.
 */
public final class WallpaperPlaceholder {
}
