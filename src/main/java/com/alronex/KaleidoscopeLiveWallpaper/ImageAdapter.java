/*
 * Feeds the image-choice dialog one ImageView per drawable in a fixed table, and a row's position
 * is the value stored as the choice. Row 0 is the gallery entry.
 */
package com.alronex.KaleidoscopeLiveWallpaper;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The rows of the image list: row 0 picks an image from the gallery, each other row is a built-in
 * image, stored by its row number.
 */
public class ImageAdapter extends BaseAdapter {
	/**
	 * A row's index is what gets stored, so inserting an entry shifts the meaning of every later
	 * stored choice.
	 */
	private static final int[] images = { R.drawable.gallery, R.drawable.new_image1, R.drawable.new_image2,
			R.drawable.new_image3, R.drawable.new_image4 };

	private final Context context;
	private final int itemBackground;

	public ImageAdapter(Context context) {
		this.context = context;
		// The themed item background is read once. A missing attribute yields 0, and recycle hands
		// the TypedArray back.
		TypedArray attributes = context.obtainStyledAttributes(ChooseImageListViewAttributes.chooseimagelistview);
		itemBackground = attributes.getResourceId(
				ChooseImageListViewAttributes.chooseimagelistview_android_galleryItemBackground, 0);
		attributes.recycle();
	}

	public static int[] getImages() {
		return images;
	}

	@Override
	public int getCount() {
		return images.length;
	}

	@Override
	public Object getItem(int position) {
		return images[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row view is reused and only gets its image and background reset.
		ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
		imageView.setImageResource(images[position]);
		imageView.setBackgroundResource(itemBackground);
		return imageView;
	}
}
