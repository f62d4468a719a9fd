/*
 * Ignores dialog cancellation, so cancelling closes only the dialog and leaves the activity
 * running.
 */
package com.RaltaRen.LiveWallpaperLib;

import android.content.DialogInterface;

class NoOpCancelListener implements DialogInterface.OnCancelListener
{
	final LicenseActivity activity;
	
	NoOpCancelListener(LicenseActivity activity)
	{
	  this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) 
	{
		
	}
}
