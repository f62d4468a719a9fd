/*
 * Does nothing on a dialog button press, unlike the finishing and never-mind listeners beside it.
 */
package com.RaltaRen.LiveWallpaperLib;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener
{
	final LicenseActivity activity;

	NoOpClickListener(LicenseActivity activity)
	{
	  this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		
	}
}
