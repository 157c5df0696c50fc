package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's x axis labels (a renderer's part): their styling is not drawn.
 */
public class XLabels {
	public enum XLabelPosition {
		BOTTOM
	}

	public void setPosition(XLabelPosition position) {
	}

	public void setTextColor(int color) {
	}
}
