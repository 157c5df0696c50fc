/*
 * Passes its layout resource to the chart library's MarkerView and adds no behaviour of its own.
 */
package com.healthcare.view;

import android.content.Context;

import com.github.mikephil.charting.utils.MarkerView;

/**
 * 图表上点击数据点时显示的标记
 */
public class MyMarkerView extends MarkerView {

	public MyMarkerView(Context context, int layoutResource) {
		super(context, layoutResource);
	}
}
