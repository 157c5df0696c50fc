/*
 * Password change form with three fields; its confirm handler submits through
 * ProgressBarAsyncTask.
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

/**
 * 修改当前账号的密码
 */
public class ChangePassword extends Activity {
	EditText text1, text2, text3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.changepassword);
		text1 = (EditText) findViewById(R.id.passwd1);
		text2 = (EditText) findViewById(R.id.passwd2);
		text3 = (EditText) findViewById(R.id.passwd3);
		findViewById(R.id.back).setOnClickListener(new ChangePasswordClosure(this));
		findViewById(R.id.confirm).setOnClickListener(new ChangePasswordClosure2(this));
	}

	/**
	 * 提交修改，成功后本地保存的账号换成新密码
	 */
	class ProgressBarAsyncTask extends ServerTask {
		private RegisterBean bean;

		ProgressBarAsyncTask(RegisterBean bean) {
			super(ChangePassword.this, HttpUrlHelper.MODIFYPASS_URL, bean, R.string.changepass_waitting);
			this.bean = bean;
		}

		/**
		 * Runs only after the server accepts the change; the saved account then takes the new
		 * password so local data matches the server. If the local update throws, the failure toast
		 * shows and the screen stays open although the server side has already changed.
		 */
		@Override
		protected void onSuccess(Json json) {
			try {
				bean.setPass(bean.getNewpass());
				new RegisterService(UtilConstants.dbHelper.getRegsiterDao()).update(bean);
				Toast.makeText(ChangePassword.this, R.string.update_pass_success, Toast.LENGTH_SHORT).show();
				finish();
			} catch (Exception e) {
				Toast.makeText(ChangePassword.this, R.string.update_pass_failed, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
