/*
 * Records the "dontshowagain" flag and closes the dialog on click. With a null editor nothing is
 * stored and the dialog still closes.
 */
package com.RaltaRen.LiveWallpaperLib;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

class DontShowAgainClickListener implements android.view.View.OnClickListener {

	private final Dialog dialog;
	private final SharedPreferences.Editor editor;

	DontShowAgainClickListener(SharedPreferences.Editor editor, Dialog dialog) {
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (editor != null) {
			editor.putBoolean("dontshowagain", true);
			editor.commit();
		}
		dialog.dismiss();
	}
}
