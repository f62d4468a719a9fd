/*
 * Each field is a compile-time int constant, so its value is copied into every class that reads
 * it, and a change takes effect only after those classes are recompiled. SliderDialog passes
 * slider_dialog_layout to setContentView.
 */
package com.RaltaRen.LiveWallpaperLib;

/** 
 * Does nothing but define constants that map to layout resources. 
 */
public final class LayoutIds {
	public static final int color_picker_dialog_h = 0x7f030000;
	public static final int color_picker_dialog_layout = 0x7f030001;
	public static final int launcher_toast_layout = 0x7f030003;
	public static final int number_edit_dialog_layout = 0x7f030004;
	public static final int number_edit_dialog_seekbar_layout = 0x7f030005;
	public static final int preference_activity_layout = 0x7f030006;
	public static final int rate_dlg_layout = 0x7f030007;
	public static final int setting_layout = 0x7f030008;
	public static final int slider_dialog_layout = 0x7f030009;
	public static final int trial_setting_replacement_dialog_layout = 0x7f03000a;
	public static final int trial_setting_replacement_layout = 0x7f03000b;
}
