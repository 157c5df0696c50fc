/*
 * Back-button listener that reports the click to NBSEventTrace and then finishes the
 * Activity_Target screen it holds.
 */
package com.healthcare.main;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class ActivityTargetClosure implements View.OnClickListener {
	final Activity_Target outer;

	ActivityTargetClosure(Activity_Target outer) {
		this.outer = outer;
	}

	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		outer.finish();
	}
}
