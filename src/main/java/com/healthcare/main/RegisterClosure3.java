/*
 * Timer task that gets the input method service from the context of Register's account1 field and
 * asks it to show the soft keyboard for that field, with no flags.
 */
package com.healthcare.main;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class RegisterClosure3 extends TimerTask{
	final Register register;

	RegisterClosure3(Register register) {
		this.register = register;
	}

	@Override
	public void run() {
		InputMethodManager inputManager = (InputMethodManager) register.account1.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(register.account1, 0);

	}

}
