/*
 * Lets the user pick an integer by typing, plus a seek bar when maxValue is zero or more. Typed
 * text and seek bar moves keep each other and the value field in step, with afterTextChanged
 * correcting out-of-range text. OK passes value to the ValueListener and dismisses; Cancel only
 * dismisses. The views exist only after onCreate, which also applies a label stored earlier by
 * setLabel.
 */
package com.RaltaRen.LiveWallpaperLib;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

public class NumberEditDialog extends Dialog implements TextWatcher, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
	EditText editText;

	SeekBar seekBar;

	Button cancelButton;
	Button okButton;
	
	int value;
	
	public void setValue(int value)
	{
		this.editText.setText(Integer.toString(value));
		
		// The seek bar runs from 0 to maxValue - minValue; for example, min 5 and value 8 give
		// progress 3.
		if (maxValue >= 0) seekBar.setProgress(value - minValue);
	}
	
	String label;
	
	public void setLabel(String label)
	{
		this.label = label;
		TextView labelView = (TextView)findViewById(ViewIds.textView_label);
		if (labelView != null) labelView.setText(label);
	}
	
	private ValueListener listener;
	int maxValue;
	int minValue;


	public NumberEditDialog(Context context, ValueListener listener, int initialValue, int minValue, int maxValue) {
		super(context);
		
		this.listener = listener;
		
		this.value = initialValue;
		
		this.minValue = minValue;
		
		this.maxValue = maxValue;
		
		// A negative bound turns its clamp off; bounds 5 and 10 turn an initial 12 into 10.
		if (this.maxValue >= 0)
		{
			if (this.value > this.maxValue) this.value = this.maxValue;
		}
		
		if (this.minValue >= 0)
		{
			if (this.value < this.minValue) this.value = this.minValue;
		}
	}
	
	public void afterTextChanged(Editable s) {
		// Each setText below re-enters afterTextChanged, so the corrected text is rechecked in a
		// nested call; an empty field becomes 1.
		if (editText.getText().toString().equals("")) editText.setText("1");
		if (Integer.parseInt(editText.getText().toString()) < 0) editText.setText("0");
		if (maxValue >= 0) 
		{
			if (Integer.parseInt(editText.getText().toString()) > maxValue) editText.setText(String.valueOf(maxValue));
			// With min 5 and max 10, typing 3 becomes 5 and typing 15 becomes 10; there is no min
			// clamp without a seek bar.
			if (Integer.parseInt(editText.getText().toString()) < minValue) editText.setText(String.valueOf(minValue));
		}
		
		value = Integer.parseInt(editText.getText().toString());
		
		if (maxValue >= 0)
		{
			seekBar.setProgress(value - minValue);
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count,int after) {
	}

	public void onClick(View v) {
		
		if (v.getId() == ViewIds.button_ok)
		{	
			// Hands over value as kept in step by the text and seek bar callbacks.
			listener.onValueSet(value);
			this.dismiss();
		}
		
		if ((v.getId() == ViewIds.button_cancel))
		{
			this.dismiss();
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (maxValue >= 0)
		{
			setContentView(LayoutIds.number_edit_dialog_seekbar_layout);
		}
		else
		{
			setContentView(LayoutIds.number_edit_dialog_layout);
		}
		
		okButton = (Button)findViewById(ViewIds.button_ok);
		cancelButton = (Button)findViewById(ViewIds.button_cancel);
		
		if (maxValue >= 0)
		{
			seekBar = (SeekBar)findViewById(ViewIds.seekBar);
			seekBar.setMax(maxValue - minValue);
		}
		
		editText = (EditText)findViewById(ViewIds.editText_number);
		
		// Runs before the listeners are attached, so this first fill triggers no callbacks.
		setValue(value);
	
		if (maxValue >= 0) seekBar.setOnSeekBarChangeListener(this); 
		editText.addTextChangedListener(this);
		
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);	
		
		setLabel(label);
	}

	public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
		
		if (maxValue >= 0)
		{
			if (fromUser)
			{
				if (seekBar.getId() == ViewIds.seekBar)
				{
					editText.setText(Integer.toString(minValue + progress));
				}
			}
			
			// Recomputed on every change, whether from the user or not, so value follows the seek
			// bar.
			value = this.seekBar.getProgress() + minValue;
		}
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}

	public void onTextChanged(CharSequence s, int start, int before,int count) {
		
	}

}
