/*
 * Last step of the new-user wizard. If UtilConstants.REGISTER already holds an account, onCreate
 * skips the form and creates the user at once. Otherwise onClick checks the mobile number, then
 * either asks the server for an SMS code or sends a RegisterTask with the entered code. On success
 * RegisterTask saves the account, sets REGISTER and calls createUser. createUser builds a
 * UserInfoBean from the register_* globals, saves it, makes it CURRENT_USER and opens Mainpage.
 */
package com.healthcare.sms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.healthcare.constants.HttpUrlHelper;
import com.healthcare.constants.UtilConstants;
import com.healthcare.http.ServerTask;
import com.healthcare.main.Mainpage;
import com.healthcare.main.R;
import com.healthcare.model.Json;
import com.healthcare.model.RegisterBean;
import com.healthcare.model.UserInfoBean;
import com.healthcare.service.RegisterService;
import com.healthcare.service.UserService;
import com.healthcare.util.UID;
import com.healthcare.util.UtilTooth;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.Calendar;
import java.util.Date;

/**
 * 新用户最后一步：手机号和短信验证码注册账号，再建立向导填好的用户；已有账号（添加家庭成员）时直接建立用户
 */
public class RegisterPage extends Activity implements View.OnClickListener {
	private static final String TAG = RegisterPage.class.getSimpleName();
	private EditText phone, code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With an account present no layout is set, so phone and code stay null; createUser then
		// always finishes the activity, so onClick is never reached.
		if (UtilConstants.REGISTER != null) {
			createUser();
			return;
		}
		setContentView(R.layout.smssdk_regist_page);
		phone = (EditText) findViewById(R.id.et_write_phone);
		code = (EditText) findViewById(R.id.et_put_identify);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.btn_verifycode).setOnClickListener(this);
		findViewById(R.id.btn_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		// Back is handled before validation, so leaving never needs a valid number.
		if (v.getId() == R.id.back) {
			finish();
			return;
		}
		String mobile = phone.getText().toString().trim();
		if ("".equals(mobile)) {
			Toast.makeText(this, R.string.mobile_not_empty_error, Toast.LENGTH_SHORT).show();
			return;
		} else if (!mobile.matches("1\\d{10}")) {
			Toast.makeText(this, R.string.mobile_format_error, Toast.LENGTH_SHORT).show();
			return;
		}
		RegisterBean bean = new RegisterBean();
		bean.setMobile(mobile);
		// The code request shares the mobile check but sends only the mobile, and ServerTask's own
		// handling deals with the reply.
		if (v.getId() == R.id.btn_verifycode) {
			new ServerTask(this, HttpUrlHelper.REQUESTSMS_URL, bean, R.string.verifymobile_waitting).execute();
			return;
		}
		String verifycode = code.getText().toString().trim();
		if ("".equals(verifycode)) {
			Toast.makeText(this, R.string.verifycode_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		String nowdate = UtilTooth.dateTimeChange(new Date());
		// Mobile registration sends empty email and password.
		bean.setEmail("");
		bean.setPass("");
		bean.setVerifycode(verifycode);
		// appid is a random 8-character string from UID.getRandomString.
		bean.setAppid(UID.getRandomString(8));
		// One timestamp serves as both registration and last-login time.
		bean.setRegtime(nowdate);
		bean.setLastlogintime(nowdate);
		new RegisterTask(bean).execute();
	}

	/**
	 * 用手机号和验证码注册，成功后保存账号并建立用户
	 */
	class RegisterTask extends ServerTask {
		private RegisterBean bean;

		RegisterTask(RegisterBean bean) {
			super(RegisterPage.this, HttpUrlHelper.REGISTER_URL, bean, R.string.intente_waitting);
			this.bean = bean;
		}

		@Override
		protected void onSuccess(Json json) {
			try {
				bean.setUcode((String) json.getObj());
				new RegisterService(UtilConstants.dbHelper.getRegsiterDao()).add(bean);
				// Set only after the local save succeeds; until then REGISTER stays null, so the
				// form is shown on the next visit.
				UtilConstants.REGISTER = bean;
				createUser();
			} catch (Exception e) {
				Log.e(TAG, "save account failed:" + e.getMessage());
				Toast.makeText(RegisterPage.this, R.string.regist_failed, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * 用向导填好的名字、性别、身高、生日在当前账号下建立用户，设为当前用户并回到主界面
	 */
	private void createUser() {
		UserInfoBean user = new UserInfoBean();
		// Needs REGISTER to be non-null; both callers set it or check it first.
		user.setUcode(UtilConstants.REGISTER.getUcode());
		user.setUserno(UID.geUserID());
		user.setUsername(UtilConstants.register_name);
		user.setSex(UtilConstants.register_sex);
		user.setHeight(UtilConstants.register_height);
		user.setBirthday(UtilConstants.register_birthday);
		// Current year minus the year part before the first '-'; register_birthday must begin with
		// a numeric year, or parseInt throws before the try block.
		user.setAge(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(UtilConstants.register_birthday.split("-")[0]));
		// New users start with the kilogram unit code.
		user.setUnit(UtilConstants.KG_DANWEI_CODE);
		user.setLastuptime(UtilTooth.dateTimeChange(new Date()));
		try {
			new UserService(UtilConstants.dbHelper.getUserinfoDao()).add(user);
			UtilConstants.CURRENT_USER = user;
			// CLEAR_TOP brings an existing Mainpage to the front and removes the activities above
			// it.
			startActivity(new Intent(this, Mainpage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		} catch (Exception e) {
			Log.e(TAG, "save user failed:" + e.getMessage());
			Toast.makeText(this, R.string.usersavefail, Toast.LENGTH_SHORT).show();
		}
		// Runs whether or not the save worked, so after the failure toast the screen still closes.
		finish();
	}
}
