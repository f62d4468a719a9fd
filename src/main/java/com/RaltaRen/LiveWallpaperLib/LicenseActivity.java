/*
 * Settings base that, on creation, shows the rate prompt unless it was declined before and then
 * starts a licence check whose callback gets this activity. Dialog ids 0 and 1 are built on first
 * use by onCreateDialog. showEnergyNotice combines the neverMind field with the flag stored
 * through PreferenceEditor. The rate prompt keeps its own flag in that same preferences file.
 */
package com.RaltaRen.LiveWallpaperLib;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.android.vending.licensing.LicenseChecker;

/**
 * Base of the settings: runs the licence check when opened, shows the unlicensed dialog (0), the
 * energy notice (1) and the rate prompt.
 */
public class LicenseActivity extends PreferenceActivity {
	/** Set once the user chose "never mind" on the energy notice. */
	public boolean neverMind;

	/**
	 * Created in onCreate and released in onDestroy, so it is set for the activity's whole life.
	 */
	private LicenseChecker checker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showRatePrompt();
		checker = new LicenseChecker();
		checker.checkAccess(new LicenseCallback(this));
	}

	@Override
	protected void onDestroy() {
		checker.onDestroy();
		super.onDestroy();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Only id 0 gets the unlicensed dialog. Buy, quit and back all end the activity, and buy
		// first tries to open the store page.
		if (id == 0) {
			return new AlertDialog.Builder(this).setTitle(StringIds.unlicensed_dialog_title)
					.setMessage(StringIds.unlicensed_dialog_body)
					.setPositiveButton(StringIds.buy_button, new BuyClickListener(this))
					.setNegativeButton(StringIds.quit_button, new FinishOnClickListener(this))
					.setOnCancelListener(new FinishOnCancelListener(this)).create();
		}
		// Any other id, in practice 1 from showEnergyNotice, builds the energy notice.
		return new AlertDialog.Builder(this).setMessage(StringIds.energy_notice)
				.setPositiveButton(android.R.string.ok, new NoOpClickListener(this))
				.setNegativeButton(StringIds.never_mind_button, new NeverMindClickListener(this))
				.setOnCancelListener(new NoOpCancelListener(this)).create();
	}

	/**
	 * Tells that a higher frame rate costs battery, unless "never mind" was chosen here or before.
	 */
	public void showEnergyNotice() {
		PreferenceEditor wPrefs = new PreferenceEditor(this);
		// The cast holds because a Boolean default makes getValue read a boolean.
		boolean storedNeverMind = (Boolean) wPrefs.getValue("bnevermind_es", false);
		wPrefs.close();
		// The notice is suppressed by either choice: never mind chosen in this activity, or one
		// stored from an earlier one.
		if (!neverMind && !storedNeverMind) {
			showDialog(1);
		}
	}

	void showRatePrompt() {
		// This is the file PreferenceEditor uses, so the dontshowagain flag sits beside the
		// library's other values.
		SharedPreferences prefs = getSharedPreferences(PreferenceEditor.FILE, MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		// Rate and never mind share this one editor. Remind only dismisses the dialog, so the
		// prompt returns on the next open.
		SharedPreferences.Editor editor = prefs.edit();
		Dialog dialog = new Dialog(this);
		dialog.setTitle(StringIds.app_name);
		dialog.setContentView(LayoutIds.rate_dlg_layout);
		dialog.findViewById(ViewIds.button_rate).setOnClickListener(new RateClickListener(this, editor, dialog));
		dialog.findViewById(ViewIds.button_remind).setOnClickListener(new DismissClickListener(dialog));
		dialog.findViewById(ViewIds.button_nevermind).setOnClickListener(new DontShowAgainClickListener(editor, dialog));
		dialog.show();
	}
}
