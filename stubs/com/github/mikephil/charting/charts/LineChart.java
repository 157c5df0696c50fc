/*
 * Keeps the data it is given and returns fixed legend and label objects. Every other setter has an
 * empty body, so styling, touch and marker settings change nothing here.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Legend;
import com.github.mikephil.charting.utils.MarkerView;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

/**
 * Stand-in for the line chart of the MPAndroidChart fork the app was built with (a renderer):
 * it keeps what it is given and draws nothing.
 */
public class LineChart extends View {
	private LineData data;
	private final Legend legend = new Legend();
	private final XLabels xLabels = new XLabels();
	private final YLabels yLabels = new YLabels();

	public LineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setData(LineData data) {
		this.data = data;
	}

	public LineData getData() {
		return data;
	}

	public void setUnit(String unit) {
	}

	public void setIspercent(boolean ispercent) {
	}

	public void setShowType(int showType) {
	}

	public Legend getLegend() {
		return legend;
	}

	public XLabels getXLabels() {
		return xLabels;
	}

	public YLabels getYLabels() {
		return yLabels;
	}

	public void setMarkerView(MarkerView markerView) {
	}

	public void setStartAtZero(boolean startAtZero) {
	}

	public void setDrawYValues(boolean drawYValues) {
	}

	public void setDrawBorder(boolean drawBorder) {
	}

	public void setDescription(String description) {
	}

	public void setNoDataTextDescription(String description) {
	}

	public void setDrawVerticalGrid(boolean drawVerticalGrid) {
	}

	public void setDrawGridBackground(boolean drawGridBackground) {
	}

	public void setHighlightIndicatorEnabled(boolean enabled) {
	}

	public void setGridColor(int color) {
	}

	public void setGridWidth(float width) {
	}

	public void setTouchEnabled(boolean enabled) {
	}

	public void setDragScaleEnabled(boolean enabled) {
	}

	public void setPinchZoom(boolean enabled) {
	}

	/**
	 * Does nothing here. The library version animates the drawing along the x axis over the given
	 * milliseconds.
	 */
	public void animateX(int durationMillis) {
	}
}
