/*
 * Finishes the LicenseActivity when a dialog button it is set on is pressed; which button is
 * ignored.
 */
package com.RaltaRen.LiveWallpaperLib;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener
{
	final LicenseActivity activity;

	FinishOnClickListener(LicenseActivity activity)
	{
	  this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		this.activity.finish();
	}
}
