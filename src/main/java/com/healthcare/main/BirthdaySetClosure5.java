/*
 * Stores each new day value from the picker in BirthdaySet.day, which the confirm listener later
 * returns.
 */
package com.healthcare.main;

import android.widget.NumberPicker;

/**
 * 日选择
 */
class BirthdaySetClosure5 implements NumberPicker.OnValueChangeListener {

	final BirthdaySet outer;

	BirthdaySetClosure5(BirthdaySet outer) {
		this.outer = outer;
	}

	@Override
	public void onValueChange(NumberPicker view, int oldVal, int newVal) {

		outer.day = newVal;

	}
}
