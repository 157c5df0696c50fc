/*
 * Yes/no confirmation screen that only binds the layout's yes and no buttons to two listener
 * objects built with this activity.
 */
package com.healthcare.main;

import android.app.Activity;
import android.os.Bundle;

/**
 * 确认是否重置秤：是则返回999
 */
public class RestDeviceDialog extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.restdialog);
		findViewById(R.id.yes_btn_tv).setOnClickListener(new RestDeviceDialogClosure(this));
		findViewById(R.id.no_btn_tv).setOnClickListener(new RestDeviceDialogClosure2(this));
	}
}
