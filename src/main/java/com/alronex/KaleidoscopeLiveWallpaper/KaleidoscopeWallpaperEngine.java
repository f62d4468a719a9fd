/*
 * Drives a kaleidoscope renderer from stored preferences, choosing its image and setting symmetry,
 * camera height, rotation and effects. applySelectedImage and the image branch of
 * onSharedPreferenceChanged share one rule: id 0 loads a custom path from a separate preference
 * store, and other ids index the ImageAdapter image list. A preference change pauses the render
 * thread while settings are pushed, then resumes it only if it was running. Renderer calls happen
 * only when the renderer is a KaleidoscopeRenderer, so any other renderer receives nothing.
 */
package com.alronex.KaleidoscopeLiveWallpaper;

import android.content.Context;
import android.content.SharedPreferences;

import com.RaltaRen.LiveWallpaperLib.LiveWallpaperEngine;
import com.RaltaRen.LiveWallpaperLib.LiveWallpaperRenderer;
import com.RaltaRen.LiveWallpaperLib.PreferenceEditor;

class KaleidoscopeWallpaperEngine extends LiveWallpaperEngine {
    final KaleidoscopeLiveWallpaper wallpaper;
	public KaleidoscopeWallpaperEngine(KaleidoscopeLiveWallpaper wallpaper, LiveWallpaperRenderer renderer, int displayNumber_,
			boolean canvasMatchParent_, 
			float accelRotationPrefac_, boolean useAccelRotation_,
			double tractionMagnitude_, float tractionRelaxation_) {
		super(wallpaper, renderer, displayNumber_, canvasMatchParent_, 
				accelRotationPrefac_, useAccelRotation_, tractionMagnitude_, tractionRelaxation_);
		this.wallpaper=wallpaper;
	}
	/**
	 * Runs the base behavior first, then reads choose_image_id (default 26); id 0 with no saved
	 * custom path leaves the current image as it is.
	 */
	@Override
    public void applySelectedImage()
	{
		super.applySelectedImage();

		SharedPreferences sharedPreferences = wallpaper.getSharedPreferences(KaleidoscopeLiveWallpaper.SHARED_PREFS_NAME, Context.MODE_PRIVATE);						
		int current_image_id = sharedPreferences.getInt("choose_image_id", 26);	
		if (current_image_id==0){
			PreferenceEditor edit = new PreferenceEditor(wallpaper.getBaseContext());
			String custom_image_path=(String) edit.getValue("customimagepath", "noimage");
			edit.close();
			if (custom_image_path.equals("noimage")==false)
			{
				setCustomImagePath(custom_image_path);
			}
		}
		else{
			// Ids at or beyond the list length fall back to new_image4; for example, with a
			// 10-entry list, id 12 gives the fallback and id 3 gives entry 3.
			setImageId(current_image_id==0||current_image_id>=ImageAdapter.getImages().length?R.drawable.new_image4:
				ImageAdapter.getImages()[current_image_id]);
		}
	}
	/**
	 * Passes a drawable resource id to the renderer only when it is a KaleidoscopeRenderer.
	 */
	public void setImageId(int value)
	{
		LiveWallpaperRenderer renderer=getRenderer();
		if(renderer instanceof KaleidoscopeRenderer)
		{
		((KaleidoscopeRenderer) renderer).setImageResource(value);
		}
	}
	public void setCustomImagePath(String value)
	{
		LiveWallpaperRenderer renderer=getRenderer();
		if(renderer instanceof KaleidoscopeRenderer)
		{
			((KaleidoscopeRenderer) renderer).setImagePath(value);
		}
	}	
	@Override
    public void onSharedPreferenceChanged(android.content.SharedPreferences sharedPreferences, String key)
	{
		super.onSharedPreferenceChanged(sharedPreferences,key);
		
		String symmetry = sharedPreferences.getString("symmetry", "Triangular 6-fold");	
		String symmetry_6="Triangular 6-fold";
		String symmetry_4="Triangular 4-fold";
		String symmetry_quadratic="Quadratic";		

		String bg_rot_dir = sharedPreferences.getString("bg_rot_dir","Left");
		String kal_rot_dir = sharedPreferences.getString("kal_rot_dir","Left");

		String dir_left="Left";
		String dir_right="Right";
		LiveWallpaperRenderer renderer=getRenderer();

		if(renderer!=null &&renderer instanceof KaleidoscopeRenderer)
		{
			// The same flag decides the resume at the end, so a thread that was not rendering
			// stays stopped.
			boolean rendering_active=wallpaper.renderThread.isRendering();
			if (rendering_active){
				wallpaper.renderThread.pauseRendering();
			}
			// The stored distance maps linearly to camera height: the default 0.375 gives
			// 1+8*0.375 = 4.0, and 0 gives 1.0.
			float CamHeight = sharedPreferences.getFloat("distance", 0.375f);

			((KaleidoscopeRenderer) renderer).setCamHeight(1.0f+8.0f*CamHeight);

			// A null key means a full refresh, so symmetry is applied then or when the symmetry
			// key changed; a string matching none of the three leaves symmetry unchanged.
			boolean will_update_symmetry=key==null?true:(key.equals("symmetry"))?true:false;

			if (will_update_symmetry==true){
				if(symmetry.equals(symmetry_6))
				{				
					((KaleidoscopeRenderer) renderer).SetSymmetry(3);
				}			
				if(symmetry.equals(symmetry_4))
				{
					((KaleidoscopeRenderer) renderer).SetSymmetry(2);
				}			
				if(symmetry.equals(symmetry_quadratic))
				{					
					((KaleidoscopeRenderer) renderer).SetSymmetry(1);
				}
			}
			// Stored slider values are scaled before use; for example, the default
			// BackgroundRotation 0.2 becomes 0.07. A direction other than Left or Right leaves
			// that direction unchanged. When customization is disabled, the scaled defaults are
			// applied instead.
			if(KaleidoscopeLiveWallpaper.customizationDisabled==false)
			{
				float MirrorAbsorption = sharedPreferences.getFloat("mirror_absorption",0);
				((KaleidoscopeRenderer) renderer).SetMirrorAbsorption(0.3f*MirrorAbsorption);
				float Glow = sharedPreferences.getFloat("glow", 0);
				((KaleidoscopeRenderer) renderer).SetGlow(0.3f*Glow);
				float BackgroundRotation = sharedPreferences.getFloat("BackgroundRotation",0.2f);
				((KaleidoscopeRenderer) renderer).SetBackgroundRot(0.35f*BackgroundRotation);
				float KaleidoscopeRotation = sharedPreferences.getFloat("KaleidoscopeRotation",0.4f);
				((KaleidoscopeRenderer) renderer).SetKaleidoRot(0.35f*KaleidoscopeRotation);
				float TouchSensibility = sharedPreferences.getFloat("touch_sensibility", 0.5f);
				((KaleidoscopeRenderer) renderer).setOffsetPrefac(0.4f*TouchSensibility);
					if(kal_rot_dir.equals(dir_left))
					{
						((KaleidoscopeRenderer) renderer).SetKaleidoRotDir(1.0f);
					}
					if(kal_rot_dir.equals(dir_right))
					{
						((KaleidoscopeRenderer) renderer).SetKaleidoRotDir(-1.0f);
					}
					if(bg_rot_dir.equals(dir_left))
					{
						((KaleidoscopeRenderer) renderer).SetBackgroundRotDir(1.0f);
					}
					if(bg_rot_dir.equals(dir_right))
					{
						((KaleidoscopeRenderer) renderer).SetBackgroundRotDir(-1.0f);
					}
			}
			else{
				((KaleidoscopeRenderer) renderer).SetMirrorAbsorption(0.3f*(0.0f));				
				((KaleidoscopeRenderer) renderer).SetGlow(0.3f*(0.0f));
				((KaleidoscopeRenderer) renderer).SetBackgroundRot(0.35f*(0.2f));
				((KaleidoscopeRenderer) renderer).SetKaleidoRot(0.35f*(0.4f));
				((KaleidoscopeRenderer) renderer).setOffsetPrefac(0.4f*0.5f);
				((KaleidoscopeRenderer) renderer).SetKaleidoRotDir(1.0f);
				((KaleidoscopeRenderer) renderer).SetBackgroundRotDir(1.0f);
			}

			// Unlike symmetry, the image reloads only when choose_image_id itself changed, not on
			// a null key.
			boolean will_update_image=key==null?false:(key.equals("choose_image_id"))?true:false;
			if(will_update_image==true)
			{
				int current_image_id = sharedPreferences.getInt("choose_image_id", 26);
				if (current_image_id==0){
					PreferenceEditor edit = new PreferenceEditor(wallpaper.getBaseContext());
					String custom_image_path=(String) edit.getValue("customimagepath", "noimage");
					edit.close();
					if (custom_image_path.equals("noimage")==false)
					{
						setCustomImagePath(custom_image_path);
					}
				}
				else{
					setImageId(current_image_id==0||current_image_id>=ImageAdapter.getImages().length?R.drawable.new_image4:
						ImageAdapter.getImages()[current_image_id]);
				}
			}
			
			if (rendering_active){
				wallpaper.renderThread.resumeRendering();
			}
		}
	}
}
