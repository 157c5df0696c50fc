/*
 * Back-button listener that reports the click to NBSEventTrace and then finishes the BindDialog it
 * holds.
 */
package com.healthcare.main;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class BindDialogClosure implements View.OnClickListener {
	final BindDialog outer;

	BindDialogClosure(BindDialog outer) {
		this.outer = outer;
	}

	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		outer.finish();
	}
}
