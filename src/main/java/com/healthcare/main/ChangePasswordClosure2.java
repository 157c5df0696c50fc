/*
 * Submit listener for ChangePassword that validates the three password fields in order and, only
 * if every check passes, hands the updated REGISTER record to a ProgressBarAsyncTask.
 */
package com.healthcare.main;

import android.view.View;
import android.widget.Toast;

import com.healthcare.constants.UtilConstants;
import com.healthcare.util.UtilTooth;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.Date;

/**
 * 提交监听
 */
class ChangePasswordClosure2 implements View.OnClickListener {

	final ChangePassword outer;

	ChangePasswordClosure2(ChangePassword outer) {
		this.outer = outer;
	}

	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		String passwd1 = outer.text1.getText().toString().trim();
		String passwd2 = outer.text2.getText().toString().trim();
		String passwd3 = outer.text3.getText().toString().trim();

		// Checks run in order and each failure shows its own toast and stops, so an empty current
		// password is reported before anything else.
		if (passwd1 == null || "".equals(passwd1.trim())) {
			Toast.makeText(outer, outer.getText(R.string.current_pass_empty_waitting).toString(), Toast.LENGTH_SHORT)
					.show();
			return;
		}
		if (passwd2 == null || "".equals(passwd2.trim())) {
			Toast.makeText(outer, outer.getText(R.string.new_pass_empty_waitting).toString(), Toast.LENGTH_SHORT)
					.show();
			return;
		}

		if (passwd3 == null || "".equals(passwd3.trim())) {
			Toast.makeText(outer, outer.getText(R.string.agaiin_pass_empty_waitting).toString(), Toast.LENGTH_SHORT)
					.show();
			return;
		}

		// 第一遍输入当前密码必须与当前用户的密码相等
		if (UtilConstants.REGISTER == null
				|| (UtilConstants.REGISTER != null && !passwd1.trim().equals(UtilConstants.REGISTER.getPass()))) {
			// A null REGISTER is treated like a wrong current password, so this message also
			// appears when no user is registered.
			Toast.makeText(outer, outer.getText(R.string.wrong_curn_pass_empty_waitting).toString(), Toast.LENGTH_SHORT)
					.show();
			return;
		}

		// 新密码与确认密码须一致
		if (!passwd2.trim().equals(passwd3.trim())) {
			Toast.makeText(outer, outer.getText(R.string.new_again_pass_not_waitting).toString(), Toast.LENGTH_SHORT)
					.show();
		} else if (passwd1.trim().equals(passwd2.trim())) {
			// If the new password equals the current one, for example abc for both, the success
			// message is shown without starting any request.
			Toast.makeText(outer, outer.getText(R.string.update_pass_success).toString(), Toast.LENGTH_SHORT).show();
		} else {
			// REGISTER is changed in place before the task runs, with the current password, the
			// new one, its confirmation and a fresh last-login time.
			UtilConstants.REGISTER.setPass(passwd1);
			UtilConstants.REGISTER.setNewpass(passwd2);
			UtilConstants.REGISTER.setConfirmpass(passwd3);
			UtilConstants.REGISTER.setLastlogintime(UtilTooth.dateTimeChange(new Date()));

			outer.new ProgressBarAsyncTask(UtilConstants.REGISTER).execute();
		}
	}
}
