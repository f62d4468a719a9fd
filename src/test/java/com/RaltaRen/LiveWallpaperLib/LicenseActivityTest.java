/*
 * Drives KaleidoscopeLiveWallpaperSettings under Robolectric to check LicenseActivity's dialogs.
 * Each case opens fresh activities and finds a dialog either through the shadow by id or among the
 * shown dialogs. Button presses are followed by idling the main looper so the posted answers run.
 * Preferences persist across activities within a test, and the energy and rate tests rely on that.
 */
package com.RaltaRen.LiveWallpaperLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;

import com.alronex.KaleidoscopeLiveWallpaper.KaleidoscopeLiveWallpaperSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The licence check, the energy notice and the rate prompt, as the settings show them.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenseActivityTest {
	private static KaleidoscopeLiveWallpaperSettings openSettings() {
		// setup runs the activity through resume, so the rate prompt and the licence check in
		// onCreate have already run.
		return Robolectric.buildActivity(KaleidoscopeLiveWallpaperSettings.class).setup().get();
	}

	private static AlertDialog unlicensedDialog(LicenseActivity activity) {
		// This is null while dialog 0 has never been shown.
		return (AlertDialog) shadowOf(activity).getDialogById(0);
	}

	/** Presses a button of an alert dialog and lets its answer run. */
	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// An alert dialog delivers its button answer through a posted message, so the looper must
		// run before the effects can be checked.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Dialog ratePrompt() {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// The rate prompt is recognised by its rate button and only while it is showing, since
			// the shown-dialog list keeps dismissed dialogs too.
			if (dialog.isShowing() && dialog.findViewById(ViewIds.button_rate) != null) {
				return dialog;
			}
		}
		return null;
	}

	@Test
	public void unlicensedDialogQuitAndBackCloseTheSettingsAndBuyOpensTheStore() {
		LicenseActivity activity = openSettings();
		press(unlicensedDialog(activity), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());

		activity = openSettings();
		// Back cancels the dialog, so the cancel listener has to end the activity as well.
		unlicensedDialog(activity).onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());

		activity = openSettings();
		press(unlicensedDialog(activity), DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.alronex.KaleidoscopeLiveWallpaper",
				shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(activity.isFinishing());

		// From here on, starting an unresolved activity throws ActivityNotFoundException, so buy
		// takes its catch path and still has to finish.
		shadowOf(activity.getApplication()).checkActivities(true);
		activity = openSettings();
		press(unlicensedDialog(activity), DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void afterASuccessThirtyRefusalsPassBeforeTheDialogShows() {
		// The first activity only hosts this call. The dialog check happens on a second activity.
		new LicenseCallback(openSettings()).a();
		LicenseActivity activity = openSettings();
		assertNull(unlicensedDialog(activity));
		LicenseCallback callback = new LicenseCallback(activity);
		// The loop runs 29 times, 2 through 30. The dialog must still be absent, and only the call
		// after it, the 30th on this callback, brings it up.
		for (int refusal = 2; refusal <= 30; refusal++) {
			callback.b();
		}
		assertNull(unlicensedDialog(activity));
		callback.b();
		assertTrue(unlicensedDialog(activity).isShowing());
	}

	@Test
	public void frameRateChangeShowsTheEnergyNoticeUntilNeverMind() {
		KaleidoscopeLiveWallpaperSettings activity = openSettings();
		NumberEditPreference fps = (NumberEditPreference) activity.findPreference("fps");
		// callChangeListener calls the EnergyNoticeListener directly without storing a value.
		fps.callChangeListener(40);
		AlertDialog notice = (AlertDialog) shadowOf(activity).getDialogById(1);
		assertTrue(notice.isShowing());
		press(notice, DialogInterface.BUTTON_NEGATIVE);
		// After never mind, a second change must not bring the notice back.
		fps.callChangeListener(50);
		assertFalse(notice.isShowing());

		activity = openSettings();
		((NumberEditPreference) activity.findPreference("fps")).callChangeListener(40);
		// A fresh activity starts with neverMind false, so an absent notice shows that the choice
		// was saved as the stored flag.
		assertNull(shadowOf(activity).getDialogById(1));
	}

	@Test
	public void ratePromptRemindsUntilRatedOrDeclined() {
		LicenseActivity activity = openSettings();
		SharedPreferences prefs = activity.getSharedPreferences(PreferenceEditor.FILE, Context.MODE_PRIVATE);
		ratePrompt().findViewById(ViewIds.button_remind).performClick();
		assertFalse(prefs.getBoolean("dontshowagain", false));

		// Remind left the flag false, so the prompt is shown again on this open.
		openSettings();
		ratePrompt().findViewById(ViewIds.button_nevermind).performClick();
		assertTrue(prefs.getBoolean("dontshowagain", false));
		assertNull(ratePrompt());
		// The flag now outlives the activity, so a new open shows no prompt.
		openSettings();
		assertNull(ratePrompt());
	}

	@Test
	public void rateButtonOpensTheStoreAndEndsThePrompt() {
		LicenseActivity activity = openSettings();
		SharedPreferences prefs = activity.getSharedPreferences(PreferenceEditor.FILE, Context.MODE_PRIVATE);
		ratePrompt().findViewById(ViewIds.button_rate).performClick();
		assertEquals("market://details?id=com.alronex.KaleidoscopeLiveWallpaper",
				shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(prefs.getBoolean("dontshowagain", false));
		assertNull(ratePrompt());

		// Clearing the file brings the prompt back. The store now cannot be opened, and rate must
		// still set the flag and close the prompt.
		prefs.edit().clear().commit();
		shadowOf(activity.getApplication()).checkActivities(true);
		openSettings();
		ratePrompt().findViewById(ViewIds.button_rate).performClick();
		assertTrue(prefs.getBoolean("dontshowagain", false));
		assertNull(ratePrompt());
	}
}
