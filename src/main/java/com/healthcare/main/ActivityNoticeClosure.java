/*
 * Back-button listener that reports the click to NBSEventTrace and then finishes the
 * Activity_Notice screen it holds.
 */
package com.healthcare.main;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class ActivityNoticeClosure implements View.OnClickListener {
	final Activity_Notice outer;

	ActivityNoticeClosure(Activity_Notice outer) {
		this.outer = outer;
	}

	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		outer.finish();
	}
}
