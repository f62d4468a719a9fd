/*
 * Stores the value first, then refreshes the preference view, then notifies its change listener.
 * The listener's return value is ignored, so it cannot block the save.
 */
package com.RaltaRen.LiveWallpaperLib;

class SliderPreferenceListener implements SliderListener {
	final SliderPreference preference;

	SliderPreferenceListener(SliderPreference preference) {
		this.preference = preference;
	}

	@Override
	public void onValueChanged(float value) {
		preference.setValue(value);
		preference.notifyChanged();
		preference.callChangeListener(value);
	}
}
