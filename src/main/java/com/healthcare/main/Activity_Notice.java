/*
 * Lets the user pick a daily weighing reminder time and switch it on or off. Values load from the
 * healscale preferences, with copies of the loaded values kept in the Old fields; the switch
 * toggles isNotify, the time row opens ReminderTime and takes back hour and minute, and show()
 * redraws both. setReminder schedules or cancels a daily repeating alarm aimed at
 * NotificationReceiver, and saving is handed to ActivityNoticeClosure2.
 */
package com.healthcare.main;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.healthcare.constants.UtilConstants;
import com.healthcare.util.SharedPreferencesUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.Calendar;

/**
 * 每日称重提醒：时间和开关，保存后设定或取消每天的闹钟
 */
public class Activity_Notice extends Activity implements View.OnClickListener {
	private static final int REMINDER_TIME = 2;

	/**
	 * The Old copies keep the values as loaded, beside the ones the user is editing.
	 */
	int mnHour, mnMinute, mnOldHour, mnOldMinute;
	boolean isNotify, isOldNotify;
	private TextView txt_time;
	private View btn_switch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice);
		if (UtilConstants.su == null) {
			UtilConstants.su = new SharedPreferencesUtil(this);
		}
		// Stored as strings, so "07" parses to 7; the defaults give 07:00 with the reminder off.
		mnHour = mnOldHour = Integer.parseInt(UtilConstants.su.readSharedPreferences("healscale", "mnhour", "07"));
		mnMinute = mnOldMinute = Integer.parseInt(UtilConstants.su.readSharedPreferences("healscale", "mnminute", "00"));
		isNotify = isOldNotify = UtilConstants.su.readSharedPreferences("healscale", "mnnotify", false);
		txt_time = (TextView) findViewById(R.id.txt_time);
		btn_switch = findViewById(R.id.btn_switch);
		btn_switch.setOnClickListener(this);
		findViewById(R.id.reminder_time).setOnClickListener(this);
		findViewById(R.id.back).setOnClickListener(new ActivityNoticeClosure(this));
		findViewById(R.id.save).setOnClickListener(new ActivityNoticeClosure2(this));
		show();
	}

	private void show() {
		txt_time.setText(String.format("%02d:%02d", mnHour, mnMinute));
		btn_switch.setBackgroundResource(isNotify ? R.drawable.notice_opened : R.drawable.notice_closed);
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		if (v.getId() == R.id.btn_switch) {
			isNotify = !isNotify;
			show();
		} else {
			Intent intent = new Intent(this, ReminderTime.class).putExtra("hour", mnHour).putExtra("minute", mnMinute);
			startActivityForResult(intent, REMINDER_TIME);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 2 from ReminderTime carries a new time; any other result keeps the
		// current one.
		if (requestCode == REMINDER_TIME && resultCode == 2) {
			mnHour = data.getIntExtra("hour", mnHour);
			mnMinute = data.getIntExtra("minute", mnMinute);
			show();
		}
	}

	/**
	 * 设定每天 mnHour:mnMinute 发给 NotificationReceiver 的闹钟，或取消它
	 */
	void setReminder(boolean on) {
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		// Built with the same intent and request code on every call, so cancel matches the alarm
		// set earlier.
		PendingIntent operation = PendingIntent.getBroadcast(this, 0, new Intent(this, NotificationReceiver.class), 0);
		if (!on) {
			alarmManager.cancel(operation);
			return;
		}
		Calendar next = Calendar.getInstance();
		next.set(Calendar.HOUR_OF_DAY, mnHour);
		next.set(Calendar.MINUTE, mnMinute);
		next.set(Calendar.SECOND, 0);
		next.set(Calendar.MILLISECOND, 0);
		// If today's time is already past or now, the first alarm moves to tomorrow: at 08:00 with
		// a 07:00 reminder it first fires tomorrow at 07:00, then every 24 hours.
		if (!next.after(Calendar.getInstance())) {
			next.add(Calendar.DATE, 1);
		}
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), AlarmManager.INTERVAL_DAY, operation);
	}
}
