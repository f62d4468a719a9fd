/*
 * Runs the real KaleidoscopeLiveWallpaper service and an engine it creates against a
 * BitmapSurfaceHolder, playing the host in createEngine. Both are torn down after each test so the
 * render thread ends. Tests check frames drawn while visible, settings and image choices reaching
 * the renderer through the preference listener, the frame rate reaching the shared render thread,
 * and drag relaxation.
 */
package com.alronex.KaleidoscopeLiveWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.view.MotionEvent;

import com.RaltaRen.LiveWallpaperLib.PreferenceEditor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class KaleidoscopeLiveWallpaperTest {
	/**
	 * create runs the service's onCreate, but the render thread does not start until an engine
	 * becomes visible.
	 */
	private final ServiceController<KaleidoscopeLiveWallpaper> service = Robolectric.buildService(KaleidoscopeLiveWallpaper.class).create();
	private final KaleidoscopeLiveWallpaper wallpaper = service.get();
	private final BitmapSurfaceHolder holder = new BitmapSurfaceHolder();
	private KaleidoscopeWallpaperEngine engine;
	private KaleidoscopeRenderer renderer;

	/** Does the host's part: creates the engine and gives it a surface. */
	@Before
	public void createEngine() {
		engine = (KaleidoscopeWallpaperEngine) wallpaper.onCreateEngine();
		renderer = (KaleidoscopeRenderer) engine.getRenderer();
		// onCreate registers the preference listener and applies the current settings before any
		// test body runs.
		engine.onCreate(holder);
		// This supplies the holder that drawFrame needs. A 480 px width across 3 screens gives a
		// 1440 px canvas.
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
	}

	@After
	public void destroy() {
		// Destroying the engine pauses the thread it owns, and destroying the service interrupts
		// that thread.
		engine.onDestroy();
		service.destroy();
	}

	private SharedPreferences settings() {
		return wallpaper.getSharedPreferences(KaleidoscopeLiveWallpaper.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
	}

	@Test
	public void drawsFramesWhileShownAndStopsWhenHidden() throws Exception {
		engine.onVisibilityChanged(true);
		// Polls for up to 100 × 50 ms = 5 s for three posted frames.
		for (int wait = 0; holder.frames < 3 && wait < 100; wait++) {
			Thread.sleep(50);
		}
		assertTrue(holder.frames >= 3);
		assertNotEquals(0, renderer.rotation);
		engine.onVisibilityChanged(false);
		// The first pause lets a frame already in progress finish, and the second must add no
		// frames.
		Thread.sleep(200);
		int frames = holder.frames;
		Thread.sleep(200);
		assertEquals(frames, holder.frames);
	}

	@Test
	public void settingsReachTheRendererAtOnceAndWhenChanged() {
		// These values are read before anything is written, so they come from the defaults applied
		// in onCreate.
		assertEquals(3, renderer.symmetry);
		assertEquals(4f, renderer.camHeight, 1e-6);
		assertEquals(1f, renderer.kaleidoRotDir, 0);
		// The listener runs during commit on this thread, so the renderer can be checked right
		// after.
		settings().edit().putString("symmetry", "Quadratic").putFloat("glow", 1f).putString("kal_rot_dir", "Right").commit();
		assertEquals(1, renderer.symmetry);
		assertEquals(0.3f, renderer.glow, 1e-6);
		assertEquals(-1f, renderer.kaleidoRotDir, 0);
	}

	@Test
	public void chosenImagesReachTheRenderer() {
		assertEquals(R.drawable.new_image4, renderer.imageResource);
		settings().edit().putInt("choose_image_id", 2).commit();
		assertEquals(R.drawable.new_image2, renderer.imageResource);
		// The path is written to the library's file before the id, as the settings activity does.
		PreferenceEditor edit = new PreferenceEditor(wallpaper);
		edit.putValue("customimagepath", "/data/own.png", "string");
		edit.commit();
		settings().edit().putInt("choose_image_id", 0).commit();
		assertEquals("/data/own.png", renderer.imagePath);
	}

	@Test
	public void frameRateReachesTheRenderThread() {
		settings().edit().putInt("fps", 12).commit();
		assertEquals(12, wallpaper.renderThread.getFrameRate());
	}

	@Test
	public void dragMovesThePictureWhichRelaxes() {
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		// A 40 px move at magnitude 0.5 gives an offset of 20. The first frame passes 20, then the
		// offset relaxes to 20 × 0.9 = 18 for the second.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 140, 100, 0));
		engine.drawFrame();
		assertEquals(20f, renderer.offsetX, 1e-4);
		engine.drawFrame();
		assertEquals(18f, renderer.offsetX, 1e-4);
	}
}
