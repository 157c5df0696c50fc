/*
 * Stores each new month value from the picker in BirthdaySet.month, which the confirm listener
 * later returns.
 */
package com.healthcare.main;

import android.widget.NumberPicker;

/**
 * 月选择监听
 */
class BirthdaySetClosure4 implements NumberPicker.OnValueChangeListener {

	final BirthdaySet outer;

	BirthdaySetClosure4(BirthdaySet outer) {
		this.outer = outer;
	}

	@Override
	public void onValueChange(NumberPicker view, int oldVal, int newVal) {
		outer.month = newVal;
	}
}
