/*
 * Birthday picker that reads an optional birthday extra in year-month-day form, sets three number
 * pickers from it, and routes value changes, save and cancel to closures holding this activity.
 */
package com.healthcare.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * 生日设置：年、月、日三个选择器，确定后以结果码1返回 year_new、month_new、day_new
 */
public class BirthdaySet extends Activity {
	Intent intent;
	int year = 1985;
	int month = 1;
	int day = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.birthdayset);
		intent = getIntent();
		String birthday = intent.getStringExtra("birthday");
		// Only three dash-separated groups of digits are parsed; a missing or differently shaped
		// value keeps the field defaults.
		if (birthday != null && birthday.matches("\\d+-\\d+-\\d+")) {
			String[] ymd = birthday.split("-");
			year = Integer.parseInt(ymd[0]);
			month = Integer.parseInt(ymd[1]);
			day = Integer.parseInt(ymd[2]);
		}
		picker(R.id.np1, 1900, Calendar.getInstance().get(Calendar.YEAR), year).setOnValueChangedListener(new BirthdaySetClosure3(this));
		picker(R.id.np2, 1, 12, month).setOnValueChangedListener(new BirthdaySetClosure4(this));
		// The day picker allows 1 to 31 whatever the month.
		picker(R.id.np3, 1, 31, day).setOnValueChangedListener(new BirthdaySetClosure5(this));
		findViewById(R.id.save).setOnClickListener(new BirthdaySetClosure2(this));
		findViewById(R.id.cancel).setOnClickListener(new BirthdaySetClosure(this));
		// Back and cancel share the same handler.
		findViewById(R.id.back).setOnClickListener(new BirthdaySetClosure(this));
	}

	private NumberPicker picker(int id, int min, int max, int value) {
		NumberPicker picker = (NumberPicker) findViewById(id);
		picker.setMinValue(min);
		picker.setMaxValue(max);
		picker.setValue(value);
		return picker;
	}
}
