package com.RaltaRen.LiveWallpaperLib;

/**
 * Contains the resource ids of the LiveWallpaperLib drawables.
 */
public final class DrawableIds
{
	/**
	 * Assigned in a static block rather than inline.
	 */
	public static final int toast_icon;
	
	static 
	{
		toast_icon = 2130837562;
	}
}
