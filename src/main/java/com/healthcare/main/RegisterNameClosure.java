/*
 * Click handler that records the click with NBSEventTrace and then finishes the Register_Name
 * activity it holds.
 */
package com.healthcare.main;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class RegisterNameClosure implements View.OnClickListener{
	final Register_Name registerName;

	RegisterNameClosure(Register_Name registerName) {
		this.registerName = registerName;
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		registerName.finish();
	}

}
