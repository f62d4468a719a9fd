package com.RaltaRen.LiveWallpaperLib;

/**
 * Draws frames of the shown engine at the frame rate from the preferences. It starts with the
 * first resumeRendering and ends when interrupted.
 */
public class RenderThread extends Thread {
	/** The engine whose frames are drawn: the one shown last. */
	LiveWallpaperEngine engine;

	private boolean rendering;
	private int frameRate = 30;

	public RenderThread() {
		setDaemon(true);
	}

	public synchronized boolean isRendering() {
		return rendering;
	}

	public synchronized void pauseRendering() {
		rendering = false;
	}

	public synchronized void resumeRendering() {
		rendering = true;
		// A thread can be started only once. Later resumes just wake it.
		if (getState() == State.NEW) {
			start();
		}
		notifyAll();
	}

	public synchronized int getFrameRate() {
		return frameRate;
	}

	public synchronized void setFrameRate(int frameRate) {
		this.frameRate = frameRate;
	}

	@Override
	public void run() {
		try {
			while (true) {
				synchronized (this) {
					while (!rendering) {
						// A pause takes effect after the frame in progress, when the loop comes
						// back here.
						wait();
					}
				}
				engine.drawFrame();
				// The rate must be at least 1. For example, 30 gives a 33 ms sleep, and the
				// settings keep the rate in 1 to 60.
				sleep(1000 / getFrameRate());
			}
		} catch (InterruptedException e) {
			// The wallpaper service is gone.
		}
	}
}
