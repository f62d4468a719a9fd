/*
 * Handles a dialog button press by saving true under the bnevermind_es key with PreferenceEditor,
 * committing, and then setting the activity's neverMind field.
 */
package com.RaltaRen.LiveWallpaperLib;

import android.content.DialogInterface;

class NeverMindClickListener implements DialogInterface.OnClickListener
{
	final LicenseActivity activity;

	NeverMindClickListener(LicenseActivity activity)
	{
	  this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		PreferenceEditor wPrefs = new PreferenceEditor(activity);
		wPrefs.putValue("bnevermind_es", true, "boolean");
		wPrefs.commit();
		activity.neverMind = true;	
	}
}
