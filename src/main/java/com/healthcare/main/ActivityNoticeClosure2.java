/*
 * Save listener for Activity_Notice that writes the chosen reminder hour, minute and on/off flag
 * into the healscale preferences, then resets the reminder only when one of them differs from the
 * values the screen started with.
 */
package com.healthcare.main;

import android.view.View;
import android.widget.Toast;

import com.healthcare.constants.UtilConstants;
import com.healthcare.util.SharedPreferencesUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class ActivityNoticeClosure2 implements View.OnClickListener {
	final Activity_Notice outer;

	ActivityNoticeClosure2(Activity_Notice outer) {
		this.outer = outer;
	}

	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		// The shared preferences helper is created lazily on first use and kept in UtilConstants
		// for later callers.
		if (UtilConstants.su == null) {
			UtilConstants.su = new SharedPreferencesUtil(outer);
		}
		// Hour and minute are stored as two-digit strings, so 7 becomes "07".
		UtilConstants.su.editSharedPreferences("healscale", "mnhour", String.format("%02d", outer.mnHour));
		UtilConstants.su.editSharedPreferences("healscale", "mnminute", String.format("%02d", outer.mnMinute));
		UtilConstants.su.editSharedPreferences("healscale", "mnnotify", outer.isNotify);
		if (outer.isNotify != outer.isOldNotify || outer.mnHour != outer.mnOldHour || outer.mnMinute != outer.mnOldMinute) {
			if (outer.isNotify) {
				outer.setReminder(false);
				outer.setReminder(true);
			} else {
				outer.setReminder(false);
			}
		}
		Toast.makeText(outer, "保存成功", Toast.LENGTH_SHORT).show();
	}
}
