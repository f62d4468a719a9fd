/*
 * Holds an int setting and opens a NumberEditDialog on click, passing the current value, the min
 * and max bounds and the unit label. The value lives in this object and is persisted through the
 * base Preference storage.
 */
package com.RaltaRen.LiveWallpaperLib;

import android.content.Context;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.util.AttributeSet;
import android.view.View;

public class NumberEditPreference extends Preference implements OnPreferenceClickListener {
	Context context;
	int value;
	/**
	 * Fallback used when nothing is persisted yet. The constructor replaces it with the XML
	 * default.
	 */
	private int defaultValue = 60;
	/**
	 * -1 means no bound has been set. It is passed to the dialog as is.
	 */
	private int maxValue = -1;
	private int minValue = -1;
	private String unit = "";

	public NumberEditPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Reads android:defaultValue from the XML attributes, or 60 when absent.
		value = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "defaultValue", 60);
		defaultValue = value;

		maxValue = -1;
		minValue = -1;
	}

	public void setValue(int val) {
		value = val;
		if (shouldPersist()) {
			persistInt(value);
		}
	}

	public void setUnit(String un) {
		unit = un;
	}

	public void setMaxValue(int val) {
		maxValue = val;
	}

	public void setMinValue(int val) {
		minValue = val;
	}

	@Override
	protected void onBindView(View v) {
		super.onBindView(v);

		setOnPreferenceClickListener(this);

		// Reloads from storage on every bind, so the dialog opens with the saved number.
		value = getPersistedInt(defaultValue);
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		NumberEditDialog dlg = new NumberEditDialog(context, new PreferenceValueListener(this), value, minValue, maxValue);
		dlg.setTitle(this.getTitle());
		dlg.setLabel(unit);
		dlg.show();

		return false;
	}

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		super.onSetInitialValue(restorePersistedValue, defaultValue);

		if (restorePersistedValue) {
			value = getPersistedInt(this.defaultValue);
		} else {
			// The base Preference supplies null here unless onGetDefaultValue is overridden, so
			// the XML default (for example 60) is the one stored.
			if (defaultValue instanceof Integer) {
				value = (Integer) defaultValue;
			} else {
				value = this.defaultValue;
			}
			setValue(value);
		}
	}

	/**
	 * Overriding makes this protected method callable from other classes of this package.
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
