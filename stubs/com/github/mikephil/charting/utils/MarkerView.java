package com.github.mikephil.charting.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

/**
 * Stand-in for MPAndroidChart's marker view (a renderer's part): it inflates the marker's layout;
 * the chart stand-in never shows it.
 */
public abstract class MarkerView extends RelativeLayout {

	/**
	 * Offsets are ignored, unlike MPAndroidChart, which applies them.
	 */
	public MarkerView(Context context, int layoutResource) {
		super(context);
		LayoutInflater.from(context).inflate(layoutResource, this);
	}

	public void setOffsets(float xOffset, float yOffset) {
	}
}
