/*
 * Closes the LicenseActivity when the dialog it is attached to is cancelled, for example by the
 * back key.
 */
package com.RaltaRen.LiveWallpaperLib;

import android.content.DialogInterface;

class FinishOnCancelListener implements DialogInterface.OnCancelListener
{
	final LicenseActivity activity;

	FinishOnCancelListener(LicenseActivity activity)
	{
	  this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		activity.finish();
	}
}
