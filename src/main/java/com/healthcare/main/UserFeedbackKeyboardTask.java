/*
 * Timer task that, when run, asks the input method service to show the soft keyboard for the
 * feedback screen's text field.
 */
package com.healthcare.main;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class UserFeedbackKeyboardTask extends TimerTask {
	final UserFeedback feedback;
	
	UserFeedbackKeyboardTask(UserFeedback feedback) {
		this.feedback = feedback;
	}
	
	 public void run() {
		 InputMethodManager inputManager = 
         		(InputMethodManager) feedback.text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);  
         // A flag value of 0 requests the keyboard with no extra show options.
         inputManager.showSoftInput(feedback.text, 0);  
    }

}
