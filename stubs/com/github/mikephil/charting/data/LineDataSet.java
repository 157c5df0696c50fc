package com.github.mikephil.charting.data;

import java.util.ArrayList;

/**
 * Stand-in for MPAndroidChart's line data set (a renderer's data class): keeps its entries; the
 * styling calls are not drawn.
 */
public class LineDataSet {
	private final ArrayList<Entry> yVals;

	public LineDataSet(ArrayList<Entry> yVals, String label) {
		this.yVals = yVals;
	}

	public ArrayList<Entry> getYVals() {
		return yVals;
	}

	public void setFillColor(int color) {
	}

	public void setLineWidth(float width) {
	}

	public void setCircleSize(float size) {
	}

	public void setColor(int color) {
	}

	public void setCircleColor(int color) {
	}

	public void setHighLightColor(int color) {
	}
}
