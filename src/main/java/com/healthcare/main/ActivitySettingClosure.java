/*
 * Back-button listener that reports the click to NBSEventTrace and then finishes the
 * Activity_Setting screen it holds.
 */
package com.healthcare.main;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class ActivitySettingClosure implements View.OnClickListener {
	final Activity_Setting outer;

	ActivitySettingClosure(Activity_Setting outer) {
		this.outer = outer;
	}

	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		outer.finish();
	}
}
