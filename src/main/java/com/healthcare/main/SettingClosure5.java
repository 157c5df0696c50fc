/*
 * Click handler that forwards the click to spinner_period through performClick, so tapping this
 * view opens the period spinner.
 */
package com.healthcare.main;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class SettingClosure5 implements View.OnClickListener{
    final Setting setting;
    
    SettingClosure5(Setting setting) {
		this.setting = setting;
	}

	@Override
	public void onClick(View arg0) {
		NBSEventTrace.onClickEvent(arg0);
		setting.spinner_period.performClick();
	}

}
