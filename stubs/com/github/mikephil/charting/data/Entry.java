package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's chart entry (a renderer's data class): a value at an x index.
 */
public class Entry {
	private float val;
	private final int xIndex;

	public Entry(float val, int xIndex) {
		this.val = val;
		this.xIndex = xIndex;
	}

	public float getVal() {
		return val;
	}

	public void setVal(float val) {
		this.val = val;
	}

	public int getXIndex() {
		return xIndex;
	}
}
