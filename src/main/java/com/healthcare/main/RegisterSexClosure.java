/*
 * Click handler for the male choice. It sets UtilConstants.register_sex to 0, while
 * RegisterSexClosure2 sets it to 1. It colours the male label opaque green (0xFF60EA00) and the
 * female label white, and swaps both images to their selected and unselected states.
 */
package com.healthcare.main;

import android.graphics.Color;
import android.view.View;

import com.healthcare.constants.UtilConstants;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class RegisterSexClosure implements View.OnClickListener{
	final Register_Sex registerSex;

	RegisterSexClosure(Register_Sex registerSex) {
		this.registerSex = registerSex;
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		UtilConstants.register_sex = 0;
		registerSex.txt_male.setTextColor(0xFF60EA00);
		registerSex.txt_female.setTextColor(Color.WHITE);
		registerSex.img_male.setBackgroundResource(R.drawable.sex_maleselected);
		registerSex.img_female.setBackgroundResource(R.drawable.sex_femaleunselect);
	}

	  
}
