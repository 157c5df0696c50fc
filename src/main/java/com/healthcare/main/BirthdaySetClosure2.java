/*
 * Confirm listener that hands the year, month and day kept by the three picker listeners back to
 * the caller with result code 1, then closes BirthdaySet.
 */
package com.healthcare.main;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 确定按钮监听事件
 */
class BirthdaySetClosure2 implements View.OnClickListener {

	final BirthdaySet outer;

	BirthdaySetClosure2(BirthdaySet outer) {
		this.outer = outer;
	}

	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);

		outer.intent.putExtra("year_new", outer.year);
		outer.intent.putExtra("month_new", outer.month);
		outer.intent.putExtra("day_new", outer.day);
		outer.setResult(1, outer.intent);

		outer.finish();
	}
}
