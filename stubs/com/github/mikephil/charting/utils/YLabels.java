package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's y axis labels (a renderer's part): their styling is not drawn.
 */
public class YLabels {

	public void setTextColor(int color) {
	}
}
