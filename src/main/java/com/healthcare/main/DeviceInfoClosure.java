/*
 * Back-button listener that reports the click to NBSEventTrace and then finishes the DeviceInfo
 * screen it holds.
 */
package com.healthcare.main;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class DeviceInfoClosure implements View.OnClickListener {
	final DeviceInfo outer;

	DeviceInfoClosure(DeviceInfo outer) {
		this.outer = outer;
	}

	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		outer.finish();
	}
}
