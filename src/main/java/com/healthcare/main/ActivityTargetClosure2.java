/*
 * Save listener for Activity_Target that copies the target weight in kg, lb and st onto the
 * current user, sets its issync field to 0 and persists it through the user DAO, fetched lazily
 * from UtilConstants.dbHelper.
 */
package com.healthcare.main;

import android.view.View;
import android.widget.Toast;

import com.healthcare.constants.UtilConstants;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.sql.SQLException;

class ActivityTargetClosure2 implements View.OnClickListener {
	final Activity_Target outer;

	ActivityTargetClosure2(Activity_Target outer) {
		this.outer = outer;
	}

	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		try {
			// With no current user the click does nothing, not even a toast.
			if (UtilConstants.CURRENT_USER != null) {
				if (outer.userdao == null) {
					outer.userdao = UtilConstants.dbHelper.getUserinfoDao();
				}

				UtilConstants.CURRENT_USER.setTargetweight(outer.targetweightkg);
				UtilConstants.CURRENT_USER.setTargetweightlb(outer.targetweightlb);
				UtilConstants.CURRENT_USER.setTargetweightst(outer.targetweightst);
				UtilConstants.CURRENT_USER.setIssync(0);
				// A SQLException from the update shows the usersavefail message instead of the
				// success toast.
				outer.userdao.update(UtilConstants.CURRENT_USER);

				Toast.makeText(outer, "保存成功", Toast.LENGTH_SHORT).show();
			}
		} catch (SQLException e) {
			Toast.makeText(outer, R.string.usersavefail, Toast.LENGTH_SHORT).show();
		}
	}
}
