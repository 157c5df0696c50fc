/*
 * Settings hub where ROWS and SCREENS are parallel arrays, so a click on ROWS[i] opens SCREENS[i].
 * Birthday, head icon and scale reset are opened for a result, and onActivityResult writes their
 * outcome into the current user in the database. The log-off row returns result 888 to Mainpage,
 * which then closes as well.
 */
package com.healthcare.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.healthcare.constants.UtilConstants;
import com.healthcare.service.UserService;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.sql.SQLException;
import java.util.Calendar;

/**
 * 设置中心：每行打开一个设置页面；生日、头像、重置秤的结果保存到当前用户；注销返回888
 */
public class Activity_Setting extends Activity implements View.OnClickListener {
	private static final int BIRTHDAY = 1;
	private static final int HEADICON = 2;
	private static final int RESET = 3;
	/**
	 * Holds one more entry than SCREENS: the last row, frame_logoff, has no screen and is handled
	 * before the loop. A new row needs its screen at the same index in SCREENS.
	 */
	private static final int[] ROWS = { R.id.frame_setting, R.id.frame_target, R.id.frame_notice, R.id.frame_params,
			R.id.frame_headphoto, R.id.birthday, R.id.frame_ble, R.id.frame_reset, R.id.add_user, R.id.register, R.id.forget,
			R.id.passwd_layout, R.id.frame_help, R.id.frame_respond, R.id.frame_about, R.id.frame_logoff };
	private static final Class<?>[] SCREENS = { Setting.class, Activity_Target.class, Activity_Notice.class,
			Activity_ShowParams.class, HeadIconSet.class, BirthdaySet.class, DeviceInfo.class, RestDeviceDialog.class,
			Register_Name.class, Register.class, Retrieve.class, ChangePassword.class, Help.class, UserFeedback.class, AboutUs.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		findViewById(R.id.back).setOnClickListener(new ActivitySettingClosure(this));
		for (int row : ROWS) {
			findViewById(row).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		if (v.getId() == R.id.frame_logoff) {
			setResult(888);
			finish();
			return;
		}
		// Bounding by SCREENS.length keeps ROWS[i] in range even though ROWS is longer.
		for (int i = 0; i < SCREENS.length; i++) {
			if (ROWS[i] == v.getId()) {
				Intent intent = new Intent(this, SCREENS[i]);
				if (SCREENS[i] == BirthdaySet.class) {
					// The current birthday is passed so BirthdaySet starts its pickers on it.
					startActivityForResult(intent.putExtra("birthday", UtilConstants.CURRENT_USER.getBirthday()), BIRTHDAY);
				} else if (SCREENS[i] == HeadIconSet.class) {
					startActivityForResult(intent, HEADICON);
				} else if (SCREENS[i] == RestDeviceDialog.class) {
					startActivityForResult(intent, RESET);
				} else {
					startActivity(intent);
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			UserService userService = new UserService(UtilConstants.dbHelper.getUserinfoDao());
			if (requestCode == BIRTHDAY && resultCode == 1) {
				int year = data.getIntExtra("year_new", 0);
				// Stored as year-month-day without zero padding, the same dash form BirthdaySet
				// parses back.
				UtilConstants.CURRENT_USER.setBirthday(year + "-" + data.getIntExtra("month_new", 0) + "-" + data.getIntExtra("day_new", 0));
				// Age counts whole years only: the current year minus the birth year, whatever the
				// month and day.
				UtilConstants.CURRENT_USER.setAge(Calendar.getInstance().get(Calendar.YEAR) - year);
			} else if (requestCode == HEADICON && resultCode == RESULT_OK) {
				UtilConstants.CURRENT_USER.setPhoto(data.getStringExtra("photo"));
			} else if (requestCode == RESET && resultCode == 999) {
				// Reset unbinds the scale for the users and forgets its address and bind time both
				// in memory and in preferences, then reloads the current user so the in-memory
				// copy matches its stored row.
				userService.restAllUser(UtilConstants.BLE_MAC);
				UtilConstants.BLE_MAC = "";
				UtilConstants.BLE_BINGTIME = "";
				UtilConstants.su.editSharedPreferences("healscale", "blemac", "");
				UtilConstants.su.editSharedPreferences("healscale", "blebingtime", "");
				UtilConstants.CURRENT_USER = userService.queryById("" + UtilConstants.CURRENT_USER.getId());
				return;
			} else {
				// Any other result leaves the user untouched.
				return;
			}
			// Only birthday and photo changes reach here; both are saved with issync set to 0.
			UtilConstants.CURRENT_USER.setIssync(0);
			userService.update(UtilConstants.CURRENT_USER);
		} catch (SQLException e) {
			Log.e("Activity_Setting", "save user failed:" + e.getMessage());
		}
	}
}
