/*
 * Holds a one-entry styleable attribute array for gallery item backgrounds and its index.
 */
package com.alronex.KaleidoscopeLiveWallpaper;

public final class ChooseImageListViewAttributes {
	public static final int chooseimagelistview_android_galleryItemBackground = 0;
	public static final int[] chooseimagelistview = new int[] {
			android.R.attr.galleryItemBackground };
}
