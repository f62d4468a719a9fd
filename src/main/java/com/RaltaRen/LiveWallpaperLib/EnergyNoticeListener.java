package com.RaltaRen.LiveWallpaperLib;

import android.preference.Preference;

/**
 * Shows the energy notice when the frame rate is changed, and lets the change through.
 */
public class EnergyNoticeListener implements Preference.OnPreferenceChangeListener
{
	final LicenseActivity activity;

	public EnergyNoticeListener(LicenseActivity activity)
	{
	  this.activity = activity;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue)
	{
		activity.showEnergyNotice();
		// Returning true lets the new frame rate be stored. The notice never vetoes it.
		return true;
	}
}
