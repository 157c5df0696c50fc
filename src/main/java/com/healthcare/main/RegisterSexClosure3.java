/*
 * Click handler that records the click with NBSEventTrace and then finishes the Register_Sex
 * activity it holds.
 */
package com.healthcare.main;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class RegisterSexClosure3 implements View.OnClickListener{
	final Register_Sex registerSex;

	RegisterSexClosure3(Register_Sex registerSex) {
		this.registerSex = registerSex;
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		registerSex.finish();
	}

}
