/*
 * Each field is a compile-time int constant, copied into every class that reads it, so a change
 * needs those classes recompiled.
 */
package com.RaltaRen.LiveWallpaperLib;

/** 
 * Does nothing but define constants that map to string resources. 
 */
public final class StringIds {
	public static final int app_name = 2131034112;
	public static final int settings = 2131034113;
	public static final int get_full_version_button_caption = 2131034114;
	public static final int website_link_button_caption = 2131034115;
	public static final int unlicensed_dialog_title = 2131034116;
	public static final int unlicensed_dialog_body = 2131034117;
	public static final int buy_button = 2131034118;
	public static final int quit_button = 2131034119;
	public static final int energy_notice = 2131034120;
	public static final int never_mind_button = 2131034121;
}
