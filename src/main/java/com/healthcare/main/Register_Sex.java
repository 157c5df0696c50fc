/*
 * Second wizard step, for sex: the male frame, the female frame, back and next each get their own
 * listener object built with this activity. The text and image views for both choices are
 * package-visible fields, so those listeners can reach them; this class only binds them.
 */
package com.healthcare.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 新用户第二步：性别
 */
public class Register_Sex extends Activity {
	TextView txt_male, txt_female;
	ImageView img_male, img_female;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_sex);
		txt_male = (TextView) findViewById(R.id.txt_male);
		txt_female = (TextView) findViewById(R.id.txt_female);
		img_male = (ImageView) findViewById(R.id.img_male);
		img_female = (ImageView) findViewById(R.id.img_female);
		findViewById(R.id.frame_male).setOnClickListener(new RegisterSexClosure(this));
		findViewById(R.id.frame_female).setOnClickListener(new RegisterSexClosure2(this));
		findViewById(R.id.back).setOnClickListener(new RegisterSexClosure3(this));
		findViewById(R.id.btn_next).setOnClickListener(new RegisterSexClosure4(this));
	}
}
