/*
 * Back-button listener that reports the click to NBSEventTrace and then finishes the BirthdaySet
 * screen it holds.
 */
package com.healthcare.main;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 返回按钮
 */
class BirthdaySetClosure implements View.OnClickListener {

	final BirthdaySet outer;

	BirthdaySetClosure(BirthdaySet outer) {
		this.outer = outer;
	}

	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		outer.finish();
	}
}
