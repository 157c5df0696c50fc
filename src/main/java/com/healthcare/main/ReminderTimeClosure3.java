/*
 * Click handler that returns ReminderTime's current hour and minute as "hour" and "minute" extras
 * under result code 2, then finishes. The values are whatever those fields hold, last written by
 * ReminderTimeClosure or left at their initial values.
 */
package com.healthcare.main;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class ReminderTimeClosure3 implements View.OnClickListener{
	final ReminderTime reminderTime;

	ReminderTimeClosure3(ReminderTime reminderTime) {
		this.reminderTime = reminderTime;
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		Intent intent = new Intent();
		intent.putExtra("hour", reminderTime.hour);
		intent.putExtra("minute", reminderTime.minute);
		reminderTime.setResult(2,intent);
		reminderTime.finish();
	}

	 

}
