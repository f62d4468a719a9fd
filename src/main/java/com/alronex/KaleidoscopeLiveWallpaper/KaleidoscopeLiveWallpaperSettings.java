/*
 * Binds the settings screen to the wallpaper's preferences file, wires the image row to a list
 * dialog and the fps row to the energy notice. A tapped row is stored at once when the validator
 * answers 1. The gallery path ends in onActivityResult, which copies the picked file into app
 * storage, saves its path through PreferenceEditor and stores row 0.
 */
package com.alronex.KaleidoscopeLiveWallpaper;

import java.io.File;
import java.io.IOException;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.Preference;
import android.provider.MediaStore;

import com.RaltaRen.LiveWallpaperLib.EnergyNoticeListener;
import com.RaltaRen.LiveWallpaperLib.FileUtils;
import com.RaltaRen.LiveWallpaperLib.LicenseActivity;
import com.RaltaRen.LiveWallpaperLib.NumberEditPreference;
import com.RaltaRen.LiveWallpaperLib.PreferenceEditor;

/**
 * The wallpaper's settings, stored in KaleidoscopeLiveWallpaper.SHARED_PREFS_NAME. The image row
 * opens a list of images; its row 0 opens the gallery, whose pick is copied into the app's files.
 */
public class KaleidoscopeLiveWallpaperSettings extends LicenseActivity
		implements Preference.OnPreferenceClickListener, DialogInterface.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The file name has to be set before the resource is loaded so the rows read and write
		// that file.
		getPreferenceManager().setSharedPreferencesName(KaleidoscopeLiveWallpaper.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.settings);
		findPreference("choose_image_id").setOnPreferenceClickListener(this);
		NumberEditPreference fps = (NumberEditPreference) findPreference("fps");
		fps.setUnit("FPS");
		fps.setMinValue(1);
		// The tests show a typed 99 being stored as 60.
		fps.setMaxValue(60);
		fps.setOnPreferenceChangeListener(new EnergyNoticeListener(this));
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		new AlertDialog.Builder(this).setTitle(preference.getTitle()).setAdapter(new ImageAdapter(this), this).show();
		return true;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// A result of 1 stores the row now. For row 0 the tests show the gallery opened instead,
		// with nothing stored until the pick returns.
		if (new GalleryImageSource(this).validate(which) == 1) {
			storeImageId(which);
		}
	}

	private void storeImageId(int id) {
		getPreferenceManager().getSharedPreferences().edit().putInt("choose_image_id", id).commit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or any other request leaves the current image and choice unchanged.
		if (requestCode != 636346436 || resultCode != RESULT_OK) {
			return;
		}
		Cursor cursor = getContentResolver().query(data.getData(), new String[] { MediaStore.Images.Media.DATA },
				null, null, null);
		if (cursor == null) {
			return;
		}
		// An empty cursor gives no path and ends here, just like a failed query.
		String path = cursor.moveToFirst() ? cursor.getString(0) : null;
		cursor.close();
		if (path == null) {
			return;
		}
		// The copy's name keeps the source's extension. For example, a picked .jpg becomes
		// customimage.jpg in the app's files directory.
		File copy = new File(getFilesDir(), "customimage." + FileUtils.getFileExtension(path));
		try {
			FileUtils.copyFile(new File(path), copy);
		} catch (IOException e) {
			// If the copy fails, neither the stored path nor the choice changes.
			return;
		}
		PreferenceEditor edit = new PreferenceEditor(this);
		edit.putValue("customimagepath", copy.getAbsolutePath(), "string");
		edit.commit();
		edit.close();
		// Row 0 is stored only after the path is committed, so a listener on choose_image_id
		// already finds the new path.
		storeImageId(0);
	}
}
