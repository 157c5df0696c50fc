/*
 * Submit handler for the Register screen. It checks network access, then validates the email and
 * the two password fields. If all checks pass, it fills a new RegisterBean held in
 * register.regbean and starts Register's ProgressBarAsyncTask with it. Checks run in a fixed
 * order, and only the first failure is reported as a short toast.
 */
package com.healthcare.main;

import android.view.View;
import android.widget.Toast;

import com.healthcare.model.RegisterBean;
import com.healthcare.util.HttpUtil;
import com.healthcare.util.ToolUtil;
import com.healthcare.util.UID;
import com.healthcare.util.UtilTooth;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.Date;

class RegisterClosure2 implements View.OnClickListener{
	final Register register;

	RegisterClosure2(Register register) {
		this.register = register;
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		boolean iswireless = HttpUtil.checkNetWorkInfo(register.getApplicationContext());
		if (!iswireless) {
			Toast.makeText(register, register.getText(R.string.wifi_not_use).toString(), Toast.LENGTH_SHORT).show();
		}else {	
			String email = register.account1.getText().toString().trim();
			String password1 = register.password1.getText().toString().trim();
			String password2=register.password2.getText().toString().trim();

			// Only the first failing check shows a message, so an empty email with mismatched
			// passwords reports just the empty email.
			if ("".equals(email.trim())) {
				Toast.makeText(register, register.getText(R.string.email_not_empty_error).toString(), Toast.LENGTH_SHORT).show();
			} else if (!ToolUtil.isEmail(email)) {
				Toast.makeText(register, register.getText(R.string.email_format_error).toString(), Toast.LENGTH_SHORT).show();
			} else if (password1.equals("")||password2.equals("")) {
				Toast.makeText(register, register.getText(R.string.password_not_empty_error).toString(), Toast.LENGTH_SHORT).show();
			} else if (!password1.equals(password2)) {
				Toast.makeText(register, register.getText(R.string.password_not_yizhi).toString(), Toast.LENGTH_SHORT).show();
			} else {
				register.regbean = new RegisterBean();
				// One timestamp feeds both regtime and lastlogintime, so the two are equal for
				// every new registration.
				Date date = new Date();
				String nowdate = UtilTooth.dateTimeChange(date);
				register.regbean.setAppid(UID.getRandomString(8));
				register.regbean.setEmail(email);
				register.regbean.setPass(password1);
				register.regbean.setPlatform("android");
				register.regbean.setNeedvalidate("N");// 默认不需要验证
				register.regbean.setIsvalidate("Y");
				register.regbean.setAppname("healthcare");
				register.regbean.setRegtime(nowdate);
				register.regbean.setLastlogintime(nowdate);
				register.new ProgressBarAsyncTask(register.regbean).execute();

			}
		}
	}

}
