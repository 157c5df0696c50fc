/*
 * Timer task that gets the input method service from the context of Retrieve's account field and
 * asks it to show the soft keyboard for that field, with no flags.
 */
package com.healthcare.main;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class RetrieveClosure3 extends TimerTask{
	final Retrieve retrieve;

	RetrieveClosure3(Retrieve retrieve) {
		this.retrieve = retrieve;
	}

	@Override
	public void run() {
		InputMethodManager inputManager = (InputMethodManager) retrieve.account.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(retrieve.account, 0);

	}

}
