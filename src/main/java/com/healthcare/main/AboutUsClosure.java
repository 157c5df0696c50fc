/*
 * Back-button listener that reports the click to NBSEventTrace and then finishes the AboutUs
 * activity it holds.
 */
package com.healthcare.main;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class AboutUsClosure implements View.OnClickListener {
	final AboutUs outer;

	AboutUsClosure(AboutUs outer) {
		this.outer = outer;
	}

	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		outer.finish();
	}
}
