/*
 * Time picker screen preset from the starting intent; time changes go to one listener, and back
 * and confirm to two others, all built with this activity and able to reach its hour and minute
 * fields.
 */
package com.healthcare.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TimePicker;

/**
 * 选择提醒时间，确定后以结果码2返回 hour、minute
 */
public class ReminderTime extends Activity {
	int hour, minute;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.timepicker);
		// Defaults of 7 and 0 apply when the caller sends no extras, so the picker then opens at
		// 07:00.
		hour = getIntent().getIntExtra("hour", 7);
		minute = getIntent().getIntExtra("minute", 0);
		TimePicker timePicker = (TimePicker) findViewById(R.id.timePicker);
		timePicker.setIs24HourView(true);
		timePicker.setCurrentHour(hour);
		timePicker.setCurrentMinute(minute);
		timePicker.setOnTimeChangedListener(new ReminderTimeClosure(this));
		findViewById(R.id.back).setOnClickListener(new ReminderTimeClosure2(this));
		findViewById(R.id.comfirm).setOnClickListener(new ReminderTimeClosure3(this));
	}
}
