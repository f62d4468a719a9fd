/*
 * Uses one off-screen holder for the engine's whole life: it is created on the holder, sized to
 * 480 by 800, centred, and kept visible for one second, and then the renderer's fields and the
 * holder's frame count and bitmap are read. The settings activity is built only after the engine
 * is hidden.
 */
package com.alronex.KaleidoscopeLiveWallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.PixelFormat;
import android.preference.PreferenceScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the wallpaper and its settings in Robolectric, its host here, doing only the host's part,
 * and prints what each shows. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperLauncher {
	@Test
	public void start() throws Exception {
		KaleidoscopeLiveWallpaper wallpaper = Robolectric.setupService(KaleidoscopeLiveWallpaper.class);
		KaleidoscopeWallpaperEngine engine = (KaleidoscopeWallpaperEngine) wallpaper.onCreateEngine();
		BitmapSurfaceHolder holder = new BitmapSurfaceHolder();
		engine.onCreate(holder);
		// This size is why (240, 400) is the centre pixel printed below.
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
		// An x offset of 0.5 is the middle of the home screen's 0 to 1 range.
		engine.onOffsetsChanged(0.5f, 0, 0.5f, 0, 0, 0);
		engine.onVisibilityChanged(true);
		// The printed frame count covers this one-second window.
		Thread.sleep(1000);
		engine.onVisibilityChanged(false);
		// The cast gives access to the renderer's package-private fields printed below.
		KaleidoscopeRenderer renderer = (KaleidoscopeRenderer) engine.getRenderer();
		System.out.println("Wallpaper: " + holder.frames + " frames in 1 s at " + wallpaper.renderThread.getFrameRate()
				+ " fps; image " + wallpaper.getResources().getResourceEntryName(renderer.imageResource)
				+ ", symmetry " + renderer.symmetry + ", camera height " + renderer.camHeight + ", turned "
				+ renderer.rotation + " degrees; centre pixel #"
				+ Integer.toHexString(holder.bitmap.getPixel(240, 400)));

		// setup() takes the activity through create, start and resume, so its preference screen
		// exists when read.
		KaleidoscopeLiveWallpaperSettings settings = Robolectric.buildActivity(KaleidoscopeLiveWallpaperSettings.class).setup().get();
		PreferenceScreen screen = settings.getPreferenceScreen();
		System.out.println("Settings:");
		for (int row = 0; row < screen.getPreferenceCount(); row++) {
			System.out.println("  " + screen.getPreference(row).getTitle() + " (" + screen.getPreference(row).getKey() + ")");
		}
		// This lists every dialog shown during this run, not only ones the settings activity
		// opened.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			System.out.println("Dialog shown: " + shadowOf(dialog).getTitle());
		}
	}
}
