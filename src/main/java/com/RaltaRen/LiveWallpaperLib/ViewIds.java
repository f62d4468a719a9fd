/*
 * Collects view resource ids as int constants for lookups such as findViewById in
 * NumberEditDialog. Fields with literal initializers are compile-time constants. The rest are
 * blank finals that get their values in the static block from the matching R.id fields.
 */
package com.RaltaRen.LiveWallpaperLib;

/**
 * Contains the resource ids for each of the different LiveWallpaperLib views.
 */
public final class ViewIds
{
	/**
	 * Assigned in the static block below; each blank final must get exactly one assignment there
	 * or the class will not compile.
	 */
	public static final int button_cancel;
	
	/**
	 * Literal constants like this are copied into calling code when it compiles, so changing one
	 * means those callers must be rebuilt too.
	 */
	public static final int button_color = 2131230730;
	public static final int button_nevermind;
	public static final int button_ok;

	public static final int button_rate;
	public static final int button_remind;
	
	public static final int editText_blue = 2131230729;
	public static final int editText_green = 2131230726;

	public static final int editText_number;
	public static final int editText_red = 2131230723;
	
	public static final int get_full_version_button_id;
	
	public static final int launcher_toast_layout_image;
	public static final int launcher_toast_layout_root;
	
	public static final int launcher_toast_layout_text;
	public static final int linearLayout1 = 2131230731;
	public static final int linearLayout_blue = 2131230727;
	public static final int linearLayout_green = 2131230724;
	public static final int linearLayout_red = 2131230721;
	public static final int preference_ad;
	public static final int relativeLayout_ColorPicker = 2131230720;
	public static final int seekBar;
	
	public static final int seekBar_blue = 2131230728;
	public static final int seekBar_green = 2131230725;
	public static final int seekBar_red = 2131230722;
	public static final int seekBar_slider;
	public static final int textView;

	public static final int textView1;
	public static final int textView_label;
	public static final int visit_us_button_id;

	public static final int LinearLayout02 = 2131230748;
	
	public static final int ScrollView01 = 2131230747;

	/**
	 * Ids set here are not constant expressions, so they cannot serve as switch case labels;
	 * NumberEditDialog compares them with if and ==.
	 */
	static
	{
		launcher_toast_layout_root = R.id.launcher_toast_layout_root;
		launcher_toast_layout_image = R.id.launcher_toast_layout_image;
		launcher_toast_layout_text = R.id.launcher_toast_layout_text;

		editText_number = R.id.editText_number;

		button_ok = R.id.button_ok;
		button_cancel = R.id.button_cancel;

		textView_label = R.id.textView_label;
		seekBar = R.id.seekBar;
		seekBar_slider = R.id.seekBar_slider;
		
		textView = R.id.textView;

		button_rate = R.id.button_rate;
		button_remind = R.id.button_remind;
		button_nevermind = R.id.button_nevermind;
		
		preference_ad = R.id.preference_ad;
		
		textView1 = R.id.textView1;
		
		visit_us_button_id = R.id.visit_us_button_id;

		get_full_version_button_id = R.id.get_full_version_button_id;

	}
}
