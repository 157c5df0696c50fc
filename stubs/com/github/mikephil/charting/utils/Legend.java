package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's chart legend (a renderer's part): its styling is not drawn.
 */
public class Legend {
	public enum LegendForm {
		CIRCLE
	}

	public void setForm(LegendForm form) {
	}

	public void setFormSize(float size) {
	}

	public void setTextColor(int color) {
	}
}
