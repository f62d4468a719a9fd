package com.RaltaRen.LiveWallpaperLib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the library's own values (licence state, notices, the custom image path) in
 * one preferences file. Values are written with a type name and read back typed after the default.
 */
public class PreferenceEditor {
	/**
	 * This file is separate from the wallpaper's settings file. The rate prompt's "dontshowagain"
	 * is kept here too.
	 */
	static final String FILE = "LiveWallpaperLib";

	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	public PreferenceEditor(Context context) {
		preferences = context.getSharedPreferences(FILE, 0);
		editor = preferences.edit();
	}

	/**
	 * Nothing is written until commit, and a type name other than the three is ignored.
	 */
	public void putValue(String key, Object value, String type) {
		if (type.equals("boolean")) {
			editor.putBoolean(key, (Boolean) value);
		} else if (type.equals("int")) {
			editor.putInt(key, (Integer) value);
		} else if (type.equals("string")) {
			editor.putString(key, (String) value);
		}
	}

	/**
	 * The default's type picks the getter. Anything not Boolean or Integer is read as a string, so
	 * another default type fails the cast.
	 */
	public Object getValue(String key, Object defaultValue) {
		if (defaultValue instanceof Boolean) {
			return preferences.getBoolean(key, (Boolean) defaultValue);
		}
		if (defaultValue instanceof Integer) {
			return preferences.getInt(key, (Integer) defaultValue);
		}
		return preferences.getString(key, (String) defaultValue);
	}

	public void commit() {
		editor.commit();
	}

	/**
	 * Values put but not committed are not written.
	 */
	public void close() {
		preferences = null;
		editor = null;
	}
}
