/*
 * Shows the static about screen and hands the back button to AboutUsClosure.
 */
package com.healthcare.main;

import android.app.Activity;
import android.os.Bundle;

/**
 * 关于我们
 */
public class AboutUs extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus);
		findViewById(R.id.back).setOnClickListener(new AboutUsClosure(this));
	}
}
