/*
 * Closes the dialog it was built with on any click, leaving stored preferences alone, unlike the
 * rate and don't-show-again listeners.
 */
package com.RaltaRen.LiveWallpaperLib;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements android.view.View.OnClickListener {

	private final Dialog dialog;

	DismissClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
