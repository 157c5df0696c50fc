/*
 * Click handler for the name step. It stores the trimmed username in UtilConstants.register_name
 * and opens Register_Sex on top of this screen. If the field is blank, it shows a long toast and
 * stays on the screen.
 */
package com.healthcare.main;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.healthcare.constants.UtilConstants;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class RegisterNameClosure2 implements View.OnClickListener{
	final Register_Name registerName;

	RegisterNameClosure2(Register_Name registerName) {
		this.registerName = registerName;
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
    	String string = registerName.username.getText().toString();
    	// Whitespace-only input such as "  " trims to "" and is rejected like an empty field. The
    	// value is static, so it outlives this activity.
    	if(string!=null&&!"".equals(string.trim())){
    		UtilConstants.register_name = string.trim();
    		Intent intent = new Intent(registerName,Register_Sex.class);
    		registerName.startActivity(intent);
    	}else{
    		Toast.makeText(registerName, R.string.usernameisnot_blank, Toast.LENGTH_LONG).show();
    	}
	}

}
