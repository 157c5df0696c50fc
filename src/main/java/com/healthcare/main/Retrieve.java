/*
 * Password recovery screen: an account field whose confirm click, like back, goes to a listener
 * object built with this activity, plus a timer task after 500 ms. ProgressBarAsyncTask sends the
 * recovery request for one email address through ServerTask.
 */
package com.healthcare.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.healthcare.constants.HttpUrlHelper;
import com.healthcare.http.ServerTask;
import com.healthcare.model.RegisterBean;

import java.util.Timer;

/**
 * 通过邮箱找回密码
 */
public class Retrieve extends Activity {
	EditText account;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.retrieve);
		account = (EditText) findViewById(R.id.account);
		findViewById(R.id.back).setOnClickListener(new RetrieveClosure(this));
		findViewById(R.id.confirm).setOnClickListener(new RetrieveClosure2(this));
		// Runs once on a java.util.Timer thread 500 ms after creation, not on the UI thread.
		new Timer().schedule(new RetrieveClosure3(this), 500);
	}

	/**
	 * 请求服务器把密码发到邮箱，显示服务器的答复
	 */
	class ProgressBarAsyncTask extends ServerTask {

		ProgressBarAsyncTask(String email) {
			// The request body is a fresh bean with only the email set; onSuccess is not
			// overridden here, so ServerTask's own reply handling applies.
			super(Retrieve.this, HttpUrlHelper.GETPASS_URL, withEmail(email), R.string.retrieve_waitting);
		}
	}

	private static RegisterBean withEmail(String email) {
		RegisterBean bean = new RegisterBean();
		bean.setEmail(email);
		return bean;
	}
}
