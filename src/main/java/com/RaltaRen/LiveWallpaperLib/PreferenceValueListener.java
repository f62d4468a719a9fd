/*
 * Connects the dialog to NumberEditPreference: it stores the chosen number, calls notifyChanged,
 * then passes preference.value, read after setValue, to callChangeListener.
 */
package com.RaltaRen.LiveWallpaperLib;

class PreferenceValueListener implements ValueListener
{
	final NumberEditPreference preference;
	
	PreferenceValueListener(NumberEditPreference preference)
	{
	  this.preference = preference;
	}
	
	@Override
	public void onValueSet(int value) 
	{
		preference.setValue(value);
		
		preference.notifyChanged();
		
		preference.callChangeListener(preference.value);
		
	}
}
