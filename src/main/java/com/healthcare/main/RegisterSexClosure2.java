/*
 * Click handler for the female choice, mirroring RegisterSexClosure. It sets
 * UtilConstants.register_sex to 1, colours the female label opaque green and the male label white,
 * and swaps both images to match.
 */
package com.healthcare.main;

import android.graphics.Color;
import android.view.View;

import com.healthcare.constants.UtilConstants;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class RegisterSexClosure2 implements View.OnClickListener{
	final Register_Sex registerSex;

	RegisterSexClosure2(Register_Sex registerSex) {
		this.registerSex = registerSex;
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		UtilConstants.register_sex = 1;
		registerSex.txt_female.setTextColor(0xFF60EA00);
		registerSex.txt_male.setTextColor(Color.WHITE);
		registerSex.img_male.setBackgroundResource(R.drawable.sex_maleunselect);
		registerSex.img_female.setBackgroundResource(R.drawable.sex_femaleselected);
	}
}
