/*
 * A plain View with only the layout-inflation constructor. It adds no drawing of its own.
 */
package com.healthcare.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 报表的曲线区域
 */
public class GraphView extends View {

	public GraphView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
