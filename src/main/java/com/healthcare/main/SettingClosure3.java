/*
 * Click handler that records the click with NBSEventTrace and then calls Setting's showDailog
 * method.
 */
package com.healthcare.main;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class SettingClosure3 implements View.OnClickListener{
	final Setting setting;

	SettingClosure3(Setting setting) {
		this.setting = setting;
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		setting.showDailog();
	}

}
