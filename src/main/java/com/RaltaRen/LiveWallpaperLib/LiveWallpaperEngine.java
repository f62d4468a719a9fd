/*
 * Connects the host's engine callbacks to a LiveWallpaperRenderer and to the service's single
 * RenderThread. Preferences are applied on creation and on every change. Visibility claims or
 * releases the thread and the accelerometer. Touch, offsets and surface size update fields that
 * drawFrame reads on the render thread. No frame is drawn until onSurfaceChanged has supplied a
 * holder.
 */
package com.RaltaRen.LiveWallpaperLib;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

/**
 * Wallpaper engine that follows the wallpaper's preferences, scrolls across displayNumber home
 * screens, lets a drag push the picture (tractionMagnitude) and relax back each frame
 * (tractionRelaxation), and with useAccelRotation turns it by the device's tilt.
 */
public class LiveWallpaperEngine extends WallpaperService.Engine
		implements SharedPreferences.OnSharedPreferenceChangeListener, SensorEventListener {
	private final LiveWallpaper wallpaper;
	private final LiveWallpaperRenderer renderer;
	private final int displayNumber;
	private final boolean canvasMatchParent;
	private final float accelRotationPrefac;
	private final boolean useAccelRotation;
	private final double tractionMagnitude;
	private final float tractionRelaxation;

	private SharedPreferences preferences;
	/**
	 * Stays null until the first onSurfaceChanged, and drawFrame skips frames while it is null.
	 */
	private SurfaceHolder holder;
	private int surfaceWidth;
	/**
	 * Surface width times displayNumber, unless canvasMatchParent is set. For example, 480 px
	 * across 3 screens gives 1440.
	 */
	private int canvasWidth;
	/**
	 * The host's horizontal scroll position, from 0 at the first home screen to 1 at the last.
	 */
	private float xOffset;
	/**
	 * The last touch position, recorded on every event, so each move is measured from the event
	 * before it.
	 */
	private float touchX;
	private float touchY;
	/**
	 * The pending drag displacement in pixels, which grows on each move and shrinks by
	 * tractionRelaxation each frame.
	 */
	private float offsetX;
	private float offsetY;

	public LiveWallpaperEngine(LiveWallpaper wallpaper, LiveWallpaperRenderer renderer, int displayNumber,
			boolean canvasMatchParent, float accelRotationPrefac, boolean useAccelRotation,
			double tractionMagnitude, float tractionRelaxation) {
		// Engine is an inner class of WallpaperService, so its constructor needs the enclosing
		// service as its outer instance.
		wallpaper.super();
		this.wallpaper = wallpaper;
		this.renderer = renderer;
		this.displayNumber = displayNumber;
		this.canvasMatchParent = canvasMatchParent;
		this.accelRotationPrefac = accelRotationPrefac;
		this.useAccelRotation = useAccelRotation;
		this.tractionMagnitude = tractionMagnitude;
		this.tractionRelaxation = tractionRelaxation;
	}

	public LiveWallpaperRenderer getRenderer() {
		return renderer;
	}

	/**
	 * Hands the chosen image to the renderer when the engine is created or shown; the app's engine
	 * knows which image that is.
	 */
	public void applySelectedImage() {
	}

	@Override
	public void onCreate(SurfaceHolder surfaceHolder) {
		super.onCreate(surfaceHolder);
		setTouchEventsEnabled(true);
		preferences = wallpaper.getSharedPreferences(wallpaper.sharedPrefsName, Context.MODE_PRIVATE);
		preferences.registerOnSharedPreferenceChangeListener(this);
		// A null key pushes the current settings through once, so the frame rate is set even if
		// nothing changes later.
		onSharedPreferenceChanged(preferences, null);
		applySelectedImage();
	}

	@Override
	public void onDestroy() {
		preferences.unregisterOnSharedPreferenceChangeListener(this);
		// Runs the hidden path, which drops the sensor listener and pauses the thread if this
		// engine owns it.
		onVisibilityChanged(false);
		super.onDestroy();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// The key is ignored, so every change rewrites the frame rate, falling back to 30 when fps
		// is unset.
		wallpaper.renderThread.setFrameRate(sharedPreferences.getInt("fps", 30));
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		SensorManager sensors = (SensorManager) wallpaper.getSystemService(Context.SENSOR_SERVICE);
		if (visible) {
			// The engine is set before resuming so the thread never draws the previous engine. The
			// first resume also starts the thread.
			wallpaper.renderThread.engine = this;
			applySelectedImage();
			wallpaper.renderThread.resumeRendering();
			Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			// The tilt listener is added only when rotation is wanted and the device has an
			// accelerometer.
			if (useAccelRotation && accelerometer != null) {
				sensors.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
			}
		} else {
			sensors.unregisterListener(this);
			// Another engine, for example a preview shown later, may own the thread now, and
			// hiding this one must not stop it.
			if (wallpaper.renderThread.engine == this) {
				wallpaper.renderThread.pauseRendering();
			}
		}
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		super.onSurfaceChanged(holder, format, width, height);
		this.holder = holder;
		surfaceWidth = width;
		// Each engine gets its own renderer, so this size applies only to the frames this engine
		// draws.
		canvasWidth = canvasMatchParent ? width : width * displayNumber;
		renderer.setSize(canvasWidth, height);
	}

	@Override
	public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
			int xPixelOffset, int yPixelOffset) {
		this.xOffset = xOffset;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Only moves push the picture. For example, a drag from x=100 to 140 with magnitude
			// 0.5 adds 20.
			offsetX += (float) (tractionMagnitude * (event.getX() - touchX));
			offsetY += (float) (tractionMagnitude * (event.getY() - touchY));
		}
		touchX = event.getX();
		touchY = event.getY();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// atan2 of the x and y acceleration gives the tilt in the screen plane: about 0 when the
		// device is upright, scaled by accelRotationPrefac.
		renderer.setTiltRotation(accelRotationPrefac * (float) Math.atan2(event.values[0], event.values[1]));
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * Draws one frame, on the render thread: the drag's offset relaxes, and the canvas scrolls
	 * with the home screens.
	 */
	public void drawFrame() {
		// The renderer gets the offset before it relaxes, so a new push shows at full size first.
		// The next frame then gets 20 × 0.9 = 18.
		renderer.setOffset(offsetX, offsetY);
		offsetX *= tractionRelaxation;
		offsetY *= tractionRelaxation;
		// The offset relaxes even when no canvas is available, so a drag fades at the same pace
		// whether or not frames are posted.
		Canvas canvas = holder == null ? null : holder.lockCanvas();
		if (canvas == null) {
			return;
		}
		// The shift moves the wide canvas by the unseen width times the scroll fraction. For
		// example, (1440 − 480) × 0.5 = 480 px left shows the middle screen.
		canvas.translate(-xOffset * (canvasWidth - surfaceWidth), 0);
		renderer.drawFrame(canvas);
		holder.unlockCanvasAndPost(canvas);
	}
}
