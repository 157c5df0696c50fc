/*
 * Stores each new year value from the picker in BirthdaySet.year, which the confirm listener later
 * returns.
 */
package com.healthcare.main;

import android.widget.NumberPicker;

/**
 * 年选择
 */
class BirthdaySetClosure3 implements NumberPicker.OnValueChangeListener {

	final BirthdaySet outer;

	BirthdaySetClosure3(BirthdaySet outer) {
		this.outer = outer;
	}

	@Override
	public void onValueChange(NumberPicker view, int oldVal, int newVal) {
		outer.year = newVal;
	}
}
