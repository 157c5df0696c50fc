/*
 * Back-button listener that reports the click to NBSEventTrace and then finishes the
 * Activity_ShowParams screen it holds.
 */
package com.healthcare.main;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class ActivityShowParamsClosure implements View.OnClickListener {
	final Activity_ShowParams outer;

	ActivityShowParamsClosure(Activity_ShowParams outer) {
		this.outer = outer;
	}

	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		outer.finish();
	}
}
