/*
 * Checks a chosen image id: id 0 returns 0 and, unless customization is disabled, starts a pick
 * activity for any image type; every other id returns 1.
 */
package com.alronex.KaleidoscopeLiveWallpaper;

import android.content.Intent;

class GalleryImageSource implements ValueValidator{
	final KaleidoscopeLiveWallpaperSettings settings;
	GalleryImageSource(KaleidoscopeLiveWallpaperSettings settings)
	{
		this.settings=settings;				
	}
	@Override
	public int validate(int picid)
	{

		if (picid==0){
			if(KaleidoscopeLiveWallpaper.customizationDisabled==false)
			{										
				Intent openGallery = new Intent(Intent.ACTION_PICK); 
				openGallery.setType("image/*"); 
				settings.startActivityForResult(openGallery, 636346436); 
			}	
			return 0;
		}

		return 1;
	}
}
