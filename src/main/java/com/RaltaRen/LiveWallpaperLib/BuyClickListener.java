package com.RaltaRen.LiveWallpaperLib;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store page of the app's package, if a store app is there, and closes the activity.
 */
class BuyClickListener implements DialogInterface.OnClickListener
{
	final LicenseActivity activity;

	BuyClickListener(LicenseActivity activity)
	{
	  this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// When no store app is installed the exception is swallowed, so the activity still
		// finishes below.
		try
		{
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
		}
		catch (ActivityNotFoundException e)
		{
		}
		activity.finish();
	}
}
