/*
 * Edits a float from 0 to 1 with a SeekBar ranged 0 to 255. OK reports progress/255 to the
 * listener and closes, and Cancel just closes.
 */
package com.RaltaRen.LiveWallpaperLib;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

public class SliderDialog extends Dialog implements android.view.View.OnClickListener, SeekBar.OnSeekBarChangeListener {

	private SliderListener listener;
	Button okButton;
	Button cancelButton;
	SeekBar seekBar;
	float value;

	public SliderDialog(Context context, SliderListener listener, float value) {
		super(context);
		this.listener = listener;
		this.value = value;
	}

	/**
	 * Needs seekBar, which exists only after onCreate. For example, 0.5 gives (int)127.5 = 127,
	 * and OK then reports 127/255 ≈ 0.498. Values outside 0..1 are clamped by the SeekBar.
	 */
	public void setValue(float value) {
		this.value = value;
		int val = (int) (255.0f * this.value);
		seekBar.setProgress(val);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.button_ok) {
			listener.onValueChanged(seekBar.getProgress() / 255.0f);
			dismiss();
		}
		if (v.getId() == ViewIds.button_cancel) {
			dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.slider_dialog_layout);
		okButton = (Button) findViewById(ViewIds.button_ok);
		cancelButton = (Button) findViewById(ViewIds.button_cancel);
		seekBar = (SeekBar) findViewById(ViewIds.seekBar_slider);
		seekBar.setMax(255);
		// Applies the constructor's value once the views exist.
		setValue(value);

		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		value = seekBar.getProgress() / 255.0f;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
