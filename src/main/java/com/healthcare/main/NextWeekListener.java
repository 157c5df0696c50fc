/*
 * Click handler that moves the static week index in TestActivity forward by one and shows the
 * title DateUtils builds for the new value.
 */
package com.healthcare.main;

import android.view.View;
import android.view.View.OnClickListener;

import com.healthcare.util.DateUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class NextWeekListener implements OnClickListener {
	final TestActivity.PlaceholderFragment fragment;

	NextWeekListener(TestActivity.PlaceholderFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		// The index is static and shared with the other week listeners, so a value of -2 becomes
		// -1.
		TestActivity.index++;
    	TestActivity.tv.setText(DateUtils.getSundayToSaturdayTitle(TestActivity.index));
	}
}
