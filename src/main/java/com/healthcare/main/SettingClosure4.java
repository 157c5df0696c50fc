/*
 * Click handler that forwards the click to spinner_unit through performClick, so tapping this view
 * opens the unit spinner.
 */
package com.healthcare.main;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class SettingClosure4 implements View.OnClickListener{
	final Setting setting;

	SettingClosure4(Setting setting) {
		this.setting = setting;
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		setting.spinner_unit.performClick();
	}

}
