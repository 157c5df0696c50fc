/*
 * Email registration screen: reads an account field and two password fields, hands the back and
 * confirm clicks to listener objects built with this activity, and runs a timer task after 500 ms.
 * ProgressBarAsyncTask sends a RegisterBean to the register URL through ServerTask. On success it
 * saves the account locally, publishes it as UtilConstants.REGISTER and closes the screen.
 */
package com.healthcare.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.healthcare.constants.HttpUrlHelper;
import com.healthcare.constants.UtilConstants;
import com.healthcare.http.ServerTask;
import com.healthcare.model.Json;
import com.healthcare.model.RegisterBean;
import com.healthcare.service.RegisterService;

import java.util.Timer;

/**
 * 邮箱注册
 */
public class Register extends Activity {
	EditText account1, password1, password2;
	RegisterBean regbean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		account1 = (EditText) findViewById(R.id.account);
		password1 = (EditText) findViewById(R.id.passwd1);
		password2 = (EditText) findViewById(R.id.passwd2);
		findViewById(R.id.back).setOnClickListener(new RegisterClosure(this));
		findViewById(R.id.confirm).setOnClickListener(new RegisterClosure2(this));
		// One-off task on a java.util.Timer thread, not the UI thread, 500 ms after creation.
		new Timer().schedule(new RegisterClosure3(this), 500);
	}

	/**
	 * 提交注册，成功后保存账号并设为当前账号
	 */
	class ProgressBarAsyncTask extends ServerTask {
		private RegisterBean bean;

		ProgressBarAsyncTask(RegisterBean bean) {
			super(Register.this, HttpUrlHelper.REGISTER_URL, bean, R.string.intente_waitting);
			this.bean = bean;
		}

		@Override
		protected void onSuccess(Json json) {
			try {
				// The reply payload is cast to String and kept as the account's ucode; a
				// non-String payload or a failed local save lands in the catch and shows the
				// failure toast.
				bean.setUcode((String) json.getObj());
				new RegisterService(UtilConstants.dbHelper.getRegsiterDao()).add(bean);
				// Set only after the local save succeeds, so a failed save leaves REGISTER as it
				// was.
				UtilConstants.REGISTER = bean;
				Toast.makeText(Register.this, R.string.regist_success, Toast.LENGTH_SHORT).show();
				finish();
			} catch (Exception e) {
				Toast.makeText(Register.this, R.string.regist_failed, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
