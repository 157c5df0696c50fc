/*
 * Click handler that resets the week index kept in TestActivity's static fields to zero and
 * redraws the shared title view from it.
 */
package com.healthcare.main;

import android.view.View;
import android.view.View.OnClickListener;

import com.healthcare.util.DateUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class CurrentWeekListener implements OnClickListener {
	final TestActivity.PlaceholderFragment fragment;

	CurrentWeekListener(TestActivity.PlaceholderFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		// This assigns rather than steps the index, so any earlier next or previous clicks are
		// discarded.
		TestActivity.index = 0;
    	TestActivity.tv.setText(DateUtils.getSundayToSaturdayTitle(TestActivity.index));
	}
}
