/*
 * Click handler whose only action is recording the click with NBSEventTrace.
 */
package com.healthcare.main;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class SettingClosure6 implements View.OnClickListener{
   final Setting setting;
                
   SettingClosure6(Setting setting) {
		this.setting = setting;
	}

	@Override
	public void onClick(View arg0) {
		NBSEventTrace.onClickEvent(arg0);
	}

}
