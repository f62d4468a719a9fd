/*
 * Holds a float setting from 0 to 1 and opens a SliderDialog on click. SliderPreferenceListener
 * writes the chosen value back through setValue.
 */
package com.RaltaRen.LiveWallpaperLib;

import android.content.Context;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.util.AttributeSet;
import android.view.View;

public class SliderPreference extends Preference implements OnPreferenceClickListener {
	Context context;
	private float value;
	/**
	 * Fallback when nothing is persisted. The constructor replaces it with the XML default.
	 */
	private float defaultValue = 0.5f;

	public SliderPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Reads android:defaultValue from the XML attributes, or 0.5 when absent.
		defaultValue = attrs.getAttributeFloatValue("http://schemas.android.com/apk/res/android", "defaultValue", 0.5f);
		value = defaultValue;
	}

	public void setValue(float val) {
		value = val;
		if (shouldPersist()) {
			persistFloat(value);
		}
	}

	@Override
	protected void onBindView(View v) {
		super.onBindView(v);

		setOnPreferenceClickListener(this);

		// Reloads from storage on every bind, so the dialog starts at the saved value.
		value = getPersistedFloat(defaultValue);
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		SliderDialog dlg = new SliderDialog(context, new SliderPreferenceListener(this), value);
		dlg.setTitle(this.getTitle());
		dlg.show();

		return false;
	}

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		super.onSetInitialValue(restorePersistedValue, defaultValue);

		if (restorePersistedValue) {
			value = getPersistedFloat(this.defaultValue);
		} else {
			// A null or non-Float default falls back to the XML value, for example 0.5.
			if (defaultValue instanceof Float) {
				value = (Float) defaultValue;
			} else {
				value = this.defaultValue;
			}
			setValue(value);
		}
	}

	/**
	 * Overriding makes this callable from SliderPreferenceListener in this package.
	 */
	@Override
	protected void notifyChanged() {
		super.notifyChanged();
	}

	@Override
	protected boolean callChangeListener(Object newValue) {
		return super.callChangeListener(newValue);
	}
}
