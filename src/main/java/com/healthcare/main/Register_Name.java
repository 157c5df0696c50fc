/*
 * First step of the new-user wizard, showing a name field and handing the back and next clicks to
 * two listener objects built with this activity; username is package-visible, so those listeners
 * can reach it.
 */
package com.healthcare.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

/**
 * 新用户第一步：名字
 */
public class Register_Name extends Activity {
	EditText username;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_name);
		username = (EditText) findViewById(R.id.txt_name);
		findViewById(R.id.back).setOnClickListener(new RegisterNameClosure(this));
		findViewById(R.id.btn_next).setOnClickListener(new RegisterNameClosure2(this));
	}
}
