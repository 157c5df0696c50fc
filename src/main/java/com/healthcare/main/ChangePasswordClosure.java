/*
 * Back-button listener that reports the click to NBSEventTrace and then finishes the
 * ChangePassword screen it holds.
 */
package com.healthcare.main;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class ChangePasswordClosure implements View.OnClickListener {

	final ChangePassword outer;

	ChangePasswordClosure(ChangePassword outer) {
		this.outer = outer;
	}

	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		outer.finish();
	}
}
