/*
 * Click handler that opens Register_Height on top of Register_Sex without finishing it, so going
 * back returns to the sex choice.
 */
package com.healthcare.main;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class RegisterSexClosure4 implements View.OnClickListener{
	final Register_Sex registerSex;

	RegisterSexClosure4(Register_Sex registerSex) {
		this.registerSex = registerSex;
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		Intent intent = new Intent(registerSex,Register_Height.class);
		registerSex.startActivity(intent);
	}

}
