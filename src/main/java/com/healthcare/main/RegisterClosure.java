/*
 * Click handler that records the click with NBSEventTrace and then finishes the Register activity
 * it holds.
 */
package com.healthcare.main;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class RegisterClosure implements View.OnClickListener{
	final Register register;

	RegisterClosure(Register register) {
		this.register = register;
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		register.finish();
	}

}
