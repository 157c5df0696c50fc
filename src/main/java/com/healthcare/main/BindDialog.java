/*
 * Shows a prompt to connect the scale first; Fragmentone opens it when no write characteristic is
 * known, and the button goes to BindDialogClosure.
 */
package com.healthcare.main;

import android.app.Activity;
import android.os.Bundle;

/**
 * 提示先连上秤
 */
public class BindDialog extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.binddialog);
		findViewById(R.id.iknow).setOnClickListener(new BindDialogClosure(this));
	}
}
