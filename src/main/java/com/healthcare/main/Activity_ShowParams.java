/*
 * Shows the static explanation of the body parameters and hands the back button to
 * ActivityShowParamsClosure.
 */
package com.healthcare.main;

import android.app.Activity;
import android.os.Bundle;

/**
 * 身体参数说明
 */
public class Activity_ShowParams extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_showparams);
		findViewById(R.id.back).setOnClickListener(new ActivityShowParamsClosure(this));
	}
}
