/*
 * Click handler that finishes ReminderTime without calling setResult, so the caller receives
 * RESULT_CANCELED and no time extras.
 */
package com.healthcare.main;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class ReminderTimeClosure2 implements View.OnClickListener{
	final ReminderTime reminderTime;

	ReminderTimeClosure2(ReminderTime reminderTime) {
		this.reminderTime = reminderTime;
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		reminderTime.finish();
	}

}
