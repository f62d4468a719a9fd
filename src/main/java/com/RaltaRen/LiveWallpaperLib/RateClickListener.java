/*
 * Tries to open the store page for this app's package, then sets the shared "dontshowagain" flag
 * and closes the dialog. The flag is set even when no store app opened.
 */
package com.RaltaRen.LiveWallpaperLib;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

class RateClickListener implements android.view.View.OnClickListener {

	private final Dialog dialog;
	private final Context context;
	/**
	 * Unlike DontShowAgainClickListener, this listener has no null check, so the editor must be
	 * non-null.
	 */
	private final SharedPreferences.Editor editor;

	RateClickListener(Context context, SharedPreferences.Editor editor, Dialog dialog) {
		this.context = context;
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String packageName = context.getPackageName();
		// market: URIs need a store app; without one nothing opens, and the prompt still ends.
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
		try {
			context.startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
		}
		editor.putBoolean("dontshowagain", true);
		editor.commit();
		dialog.dismiss();
	}
}
