/*
 * Exercises the settings activity through its real preference rows under Robolectric. tap finds a
 * preference's row in the root adapter and clicks it, and the newest dialog is then examined.
 * Tests cover stored image rows, the gallery round trip with a faked content cursor and a real
 * file copy, the slider's OK and Cancel, and the frame-rate dialog's clamp. A new activity and its
 * preferences come with each test instance.
 */
package com.alronex.KaleidoscopeLiveWallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceScreen;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.RaltaRen.LiveWallpaperLib.PreferenceEditor;
import com.RaltaRen.LiveWallpaperLib.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class KaleidoscopeLiveWallpaperSettingsTest {
	/**
	 * As a field initializer, this builds a new activity for each test, since JUnit makes a new
	 * instance per test.
	 */
	private final KaleidoscopeLiveWallpaperSettings activity = Robolectric.buildActivity(KaleidoscopeLiveWallpaperSettings.class).setup().get();
	/**
	 * This is the file the activity binds its rows to, so the assertions see what the rows stored.
	 */
	private final SharedPreferences settings = activity.getSharedPreferences(KaleidoscopeLiveWallpaper.SHARED_PREFS_NAME, Context.MODE_PRIVATE);

	/** Taps the settings row of the preference with this key and gives the dialog it opened. */
	private Dialog tap(String key) {
		PreferenceScreen screen = activity.getPreferenceScreen();
		ListAdapter rows = screen.getRootAdapter();
		ListView list = activity.getListView();
		for (int row = 0; row < rows.getCount(); row++) {
			// Rows are matched by identity with the preference found by key, and the row number is
			// passed as both position and id.
			if (rows.getItem(row) == screen.findPreference(key)) {
				list.performItemClick(rows.getView(row, null, list), row, row);
			}
		}
		// The newest dialog is the one the click just opened.
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void builtInImageRowIsStored() {
		AlertDialog images = (AlertDialog) tap("choose_image_id");
		// The list has one row per drawable in the adapter's table.
		assertEquals(ImageAdapter.getImages().length, images.getListView().getAdapter().getCount());
		shadowOf(images).clickOnItem(2);
		// The default 26 is not a row number, so a missing key cannot pass as 2.
		assertEquals(2, settings.getInt("choose_image_id", 26));
	}

	@Test
	public void galleryRowOpensTheGalleryAndItsPickIsCopiedAndStored() throws Exception {
		shadowOf((AlertDialog) tap("choose_image_id")).clickOnItem(0);
		// Row 0 stores nothing at this point, because it only opens the gallery.
		assertFalse(settings.contains("choose_image_id"));
		IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
		// This is the request code that onActivityResult accepts.
		assertEquals(636346436, gallery.requestCode);

		File picked = File.createTempFile("picked", ".jpg");
		// Known bytes let the test compare the copy byte for byte.
		Files.write(picked.toPath(), new byte[] { 1, 2, 3 });
		Uri uri = Uri.parse("content://gallery/images/7");
		// The cursor answers moveToFirst and returns the temp file's path for any column, so
		// onActivityResult reads it as the image's DATA column.
		shadowOf(activity.getContentResolver()).setCursor(uri, new BaseCursor() {
			@Override
			public boolean moveToFirst() {
				return true;
			}

			@Override
			public String getString(int column) {
				return picked.getPath();
			}

			@Override
			public void close() {
			}
		});
		shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(uri));
		// Runs anything the result handling posted before the assertions read the stored values.
		shadowOf(Looper.getMainLooper()).idle();
		String copy = (String) new PreferenceEditor(activity).getValue("customimagepath", "noimage");
		// The temp file ends in .jpg, so the copy is named customimage.jpg in the files directory.
		assertEquals(new File(activity.getFilesDir(), "customimage.jpg").getPath(), copy);
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(new File(copy).toPath()));
		// Row 0 is stored only after the copy and path have been saved.
		assertEquals(0, settings.getInt("choose_image_id", 26));
	}

	@Test
	public void sliderOkStoresItsValueAndCancelStoresNothing() {
		Dialog slider = tap("glow");
		((SeekBar) slider.findViewById(ViewIds.seekBar_slider)).setProgress(51);
		// Cancel must discard the moved slider and leave the key absent.
		slider.findViewById(ViewIds.button_cancel).performClick();
		assertFalse(settings.contains("glow"));
		slider = tap("glow");
		((SeekBar) slider.findViewById(ViewIds.seekBar_slider)).setProgress(51);
		slider.findViewById(ViewIds.button_ok).performClick();
		// OK stores a float for the same progress of 51.
		assertEquals(0.2f, settings.getFloat("glow", 0), 1e-6);
	}

	@Test
	public void frameRateDialogShowsItsSeekBarAndClamps() {
		Dialog dialog = tap("fps");
		assertNotNull(dialog.findViewById(ViewIds.seekBar));
		// The label shows the unit that onCreate passed to setUnit.
		assertEquals("FPS", ((TextView) dialog.findViewById(ViewIds.textView_label)).getText().toString());
		((EditText) dialog.findViewById(ViewIds.editText_number)).setText("99");
		dialog.findViewById(ViewIds.button_ok).performClick();
		assertEquals(60, settings.getInt("fps", 0));
	}
}
