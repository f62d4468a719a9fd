// Stand-in for the OpenGL kaleidoscope renderer, which is not rebuilt here: it keeps each value
// that the engine sets, and draws the chosen image on each frame, turned by the rotation it
// accumulates.
package com.alronex.KaleidoscopeLiveWallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import com.RaltaRen.LiveWallpaperLib.LiveWallpaperRenderer;

public class KaleidoscopeRenderer implements LiveWallpaperRenderer {
	private final Context context;
	int imageResource;
	String imagePath;
	Bitmap image;
	float camHeight = 1;
	int symmetry;
	float mirrorAbsorption;
	float glow;
	float backgroundRot;
	float kaleidoRot;
	float offsetPrefac;
	float kaleidoRotDir;
	float backgroundRotDir;
	int width;
	int height;
	float offsetX;
	float offsetY;
	float tiltRotation;
	/** Degrees turned so far. */
	float rotation;

	public KaleidoscopeRenderer(Context context) {
		this.context = context;
	}

	public void setImageResource(int id) {
		imageResource = id;
		image = BitmapFactory.decodeResource(context.getResources(), id);
	}

	public void setImagePath(String path) {
		imagePath = path;
		image = BitmapFactory.decodeFile(path);
	}

	public void setCamHeight(float camHeight) {
		this.camHeight = camHeight;
	}

	public void SetSymmetry(int symmetry) {
		this.symmetry = symmetry;
	}

	public void SetMirrorAbsorption(float mirrorAbsorption) {
		this.mirrorAbsorption = mirrorAbsorption;
	}

	public void SetGlow(float glow) {
		this.glow = glow;
	}

	public void SetBackgroundRot(float backgroundRot) {
		this.backgroundRot = backgroundRot;
	}

	public void SetKaleidoRot(float kaleidoRot) {
		this.kaleidoRot = kaleidoRot;
	}

	public void setOffsetPrefac(float offsetPrefac) {
		this.offsetPrefac = offsetPrefac;
	}

	public void SetKaleidoRotDir(float kaleidoRotDir) {
		this.kaleidoRotDir = kaleidoRotDir;
	}

	public void SetBackgroundRotDir(float backgroundRotDir) {
		this.backgroundRotDir = backgroundRotDir;
	}

	@Override
	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public void setOffset(float x, float y) {
		offsetX = x;
		offsetY = y;
	}

	@Override
	public void setTiltRotation(float angle) {
		tiltRotation = angle;
	}

	@Override
	public void drawFrame(Canvas canvas) {
		rotation += 6 * kaleidoRot * kaleidoRotDir;
		canvas.drawColor(Color.BLACK);
		Bitmap shown = image;
		if (shown == null) {
			return;
		}
		// A higher camera shows the image smaller; the drag's offset moves it.
		float half = Math.min(width, height) / camHeight / 2;
		canvas.save();
		canvas.translate(width / 2f + offsetPrefac * offsetX, height / 2f + offsetPrefac * offsetY);
		canvas.rotate(rotation + (float) Math.toDegrees(tiltRotation));
		canvas.drawBitmap(shown, null, new RectF(-half, -half, half, half), null);
		canvas.restore();
	}
}
