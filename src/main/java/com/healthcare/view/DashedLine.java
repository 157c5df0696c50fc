/*
 * A plain View with only the layout-inflation constructor. It draws nothing of its own.
 */
package com.healthcare.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 报表上的虚线
 */
public class DashedLine extends View {

	public DashedLine(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
