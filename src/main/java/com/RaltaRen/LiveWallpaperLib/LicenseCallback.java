package com.RaltaRen.LiveWallpaperLib;

	class LicenseCallback implements com.android.vending.licensing.l
	{
		final LicenseActivity activity; 
		
		LicenseCallback(LicenseActivity activity)
		{
		  this.activity = activity;
		}
		
		@Override
		public void a()
		{
			// Once the activity is finishing, the stored state is left unchanged.
			if (activity.isFinishing()) 
			{
				// Don't update UI if Activity is finishing.
				return;
			}
			// Should allow user access.
			PreferenceEditor wPrefs = new PreferenceEditor(activity);
			// Marks a check as having succeeded and resets the failure count to zero.
			wPrefs.putValue("b", true, "boolean");
			wPrefs.putValue("i", 0, "int");
			wPrefs.commit();
		}

		@Override
		public void a(com.android.vending.licensing.m reason)
		{
			// The reason is not used, so only the finishing check runs.
			if (activity.isFinishing()) 
			{
				// Don't update UI if Activity is finishing.
				return;
			}
			
		}
		
		@Override
		public void b()
		{
			if (activity.isFinishing()) 
			{
				// Don't update UI if Activity is finishing.
				return;
			}
			// Counts failed checks and shows the license dialog when no check
			// has succeeded yet or the count has run past its limit.
			
			PreferenceEditor wPrefs = new PreferenceEditor(activity);
			
			boolean b = (Boolean) wPrefs.getValue("b",false);
			// A missing count starts at 30, so the first failure before any success already passes
			// the limit.
			int i = (Integer) wPrefs.getValue("i",30);
			
			// A negative stored count is treated like a missing one and reset to 30.
			if (i < 0) i = 30;
			
			i++;

			wPrefs.putValue("i",i,"int");

			wPrefs.commit();
			
			// The dialog appears when no check has ever succeeded, or on the 30th failure in a row
			// after a success (count 30 becomes 31).
			if (!b || i > 30)
			{
				activity.showDialog(0);
			}
			
		}
	}
