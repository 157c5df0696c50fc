/*
 * Tests the settings centre reached from Mainpage's settings tab and the screens it opens: each
 * row's target activity, log-off, target weight and unit, the daily reminder's alarm and
 * notification, and the birthday, photo and scale-reset results. Screens are built from the
 * intents the centre starts, and their results are handed back with receiveResult. Each step
 * checks what the app saved to the database, preferences or static fields.
 */
package com.healthcare.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TimePicker;

import com.healthcare.AppTestCase;
import com.healthcare.constants.UtilConstants;
import com.healthcare.model.UserInfoBean;
import com.healthcare.service.UserService;
import com.healthcare.util.UtilTooth;
import com.widget.WheelView;
import com.widget.adpter.ArrayWheelAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SettingsTest extends AppTestCase {
	/**
	 * SCREENS and ROWS are parallel arrays: clicking ROWS[i] must start SCREENS[i], so they keep
	 * the same order and length.
	 */
	private static final Class<?>[] SCREENS = { Setting.class, Activity_Target.class, Activity_Notice.class,
			Activity_ShowParams.class, HeadIconSet.class, BirthdaySet.class, DeviceInfo.class, RestDeviceDialog.class,
			Register_Name.class, Register.class, Retrieve.class, ChangePassword.class, Help.class, UserFeedback.class, AboutUs.class };
	private static final int[] ROWS = { R.id.frame_setting, R.id.frame_target, R.id.frame_notice, R.id.frame_params,
			R.id.frame_headphoto, R.id.birthday, R.id.frame_ble, R.id.frame_reset, R.id.add_user, R.id.register, R.id.forget,
			R.id.passwd_layout, R.id.frame_help, R.id.frame_respond, R.id.frame_about };

	/**
	 * The main page opened by openCentre, kept to check how it reacts to log-off and to unit
	 * changes.
	 */
	private Mainpage page;

	private Activity_Setting openCentre() {
		page = startMainpage();
		click(page, R.id.main_tab_setting);
		// The settings tab starts Activity_Setting, which is built from that intent.
		Intent centre = shadowOf(page).getNextStartedActivity();
		return Robolectric.buildActivity(Activity_Setting.class, centre).setup().get();
	}

	private static Intent row(Activity centre, int id) {
		click(centre, id);
		return shadowOf(centre).getNextStartedActivity();
	}

	private static UserInfoBean storedUser() throws Exception {
		// Reads the current user's row back from the database by id, so checks see what was saved
		// rather than the in-memory object.
		return new UserService(UtilConstants.dbHelper.getUserinfoDao()).queryById("" + UtilConstants.CURRENT_USER.getId());
	}

	@Test
	public void everyRowOpensItsScreenAndLogOffClosesTheMainPage() {
		Activity_Setting centre = openCentre();
		for (int i = 0; i < ROWS.length; i++) {
			assertEquals(SCREENS[i].getName(), row(centre, ROWS[i]).getComponent().getClassName());
		}
		click(centre, R.id.frame_logoff);
		// Log-off finishes the centre with result 888. Handing 888 to the main page closes that
		// page too.
		assertEquals(888, shadowOf(centre).getResultCode());
		assertTrue(centre.isFinishing());
		shadowOf(page).receiveResult(new Intent(page, Activity_Setting.class), 888, null);
		assertTrue(page.isFinishing());
	}

	@Test
	public void unitAndTargetWeightAreSavedAndShownOnTheMainPage() throws Exception {
		// The record is dated now, so it is the latest one the main page shows at the end.
		record(guest(), UtilTooth.dateTimeChange(new Date()), 65.4f, 22.5f);
		openCentre();
		Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
		click(setting, R.id.img_img1);
		// Item 60 of the dialog's list gives a target of 60.0 kg.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(60);
		assertEquals("60.0 kg", text(setting, R.id.weight));
		String[][] units = { { "01", "60.0 kg" }, { "04", "9.4 st" }, { "02", "132.3 lb" } };
		// Spinner positions 0, 2 and 1 select kg, st and lb. 60 kg is shown as 9.4 st (60 / 6.35 =
		// 9.45) and as 132.3 lb (60 × 2.2046).
		int[] positions = { 0, 2, 1 };
		for (int i = 0; i < units.length; i++) {
			((Spinner) setting.findViewById(R.id.unit)).setSelection(positions[i]);
			idle();
			assertEquals(units[i][0], storedUser().getUnit());
			assertEquals(units[i][1], text(setting, R.id.weight));
		}
		// The target is stored in all three units whichever unit is chosen, and the stone value is
		// kept as a String.
		assertEquals(60f, storedUser().getTargetweight(), 0f);
		assertEquals(132.3f, storedUser().getTargetweightlb(), 0f);
		assertEquals("9.4", storedUser().getTargetweightst());

		// The unit ends as lb, so back on the main page the 65.4 kg record shows as 144.2 lb.
		click(setting, R.id.back);
		idle();
		assertEquals("144.2", text(page, R.id.weight_tv));
		assertEquals("lb", text(page, R.id.weight_tv_danwei));
		assertEquals("lb", text(page, R.id.txt_avgweightunit));
	}

	@Test
	public void targetScreenSavesTheWheelsWeightInEachUnit() throws Exception {
		openCentre();
		Activity_Target target = Robolectric.buildActivity(Activity_Target.class).setup().get();
		// The default target is 60 kg, shown in all three units.
		assertEquals("60.0kg / 132.3lb / 9.4st", text(target, R.id.txt_nowweight));
		((WheelView) target.findViewById(R.id.mian_wheel_one)).setCurrentItem(35);
		((WheelView) target.findViewById(R.id.mian_wheel_two)).setCurrentItem(5);
		// Wheel positions 35 and 5 save 65.5 kg. That is 65.5 × 2.2046 = 144.4 lb and 65.5 / 6.35
		// = 10.3 st.
		click(target, R.id.save);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertEquals(65.5f, storedUser().getTargetweight(), 0.001f);
		assertEquals(144.4f, storedUser().getTargetweightlb(), 0.001f);
		assertEquals("10.3", storedUser().getTargetweightst());

		// An empty adapter leaves the current item at 0.
		WheelView empty = (WheelView) target.findViewById(R.id.mian_wheel_two);
		empty.setViewAdapter(new ArrayWheelAdapter<String>(target, new ArrayList<String>()));
		assertEquals(0, empty.getCurrentItem());
	}

	@Test
	public void dailyReminderIsSetAtItsTimeAndItsNotificationOpensTheMainPage() {
		Context app = RuntimeEnvironment.getApplication();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		Activity_Notice notice = Robolectric.buildActivity(Activity_Notice.class).setup().get();
		// The reminder time defaults to 07:00.
		assertEquals("07:00", text(notice, R.id.txt_time));
		click(notice, R.id.save);
		assertTrue("nothing changed, no alarm", alarms.getScheduledAlarms().isEmpty());

		// The reminder_time row starts ReminderTime. Its result is handed back to the notice
		// screen by hand, as the system would.
		Intent pick = row(notice, R.id.reminder_time);
		ReminderTime time = Robolectric.buildActivity(ReminderTime.class, pick).setup().get();
		((TimePicker) time.findViewById(R.id.timePicker)).setCurrentMinute(30);
		click(time, R.id.comfirm);
		shadowOf(notice).receiveResult(pick, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
		assertEquals("07:30", text(notice, R.id.txt_time));
		// The switch is turned on here before saving. It is turned off again on the second notice
		// screen, which cancels the alarm.
		click(notice, R.id.btn_switch);
		click(notice, R.id.save);

		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.triggerAtTime);
		assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, at.get(Calendar.MINUTE));
		// The alarm is the next 07:30 within the coming day and repeats every day.
		assertTrue(alarm.triggerAtTime > System.currentTimeMillis() && alarm.triggerAtTime <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
		// Firing the alarm posts notification 1, whose content intent opens Mainpage.
		alarms.fireAlarm(alarm);
		idle();
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent opens = shadowOf(shadowOf(notifications).getNotification(1).contentIntent).getSavedIntent();
		assertEquals(Mainpage.class.getName(), opens.getComponent().getClassName());

		// A new notice screen shows 07:30, so the chosen time was stored.
		Activity_Notice again = Robolectric.buildActivity(Activity_Notice.class).setup().get();
		assertEquals("07:30", text(again, R.id.txt_time));
		click(again, R.id.btn_switch);
		click(again, R.id.save);
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	public void birthdayPhotoAndScaleResetChosenInTheCentreAreStored() throws Exception {
		Activity_Setting centre = openCentre();
		// The user and the static MAC get a bound scale, so the reset can be seen clearing them.
		UtilConstants.CURRENT_USER.setMacaddress("C8:FD:19:0A:0B:0C");
		new UserService(UtilConstants.dbHelper.getUserinfoDao()).update(UtilConstants.CURRENT_USER);
		UtilConstants.BLE_MAC = "C8:FD:19:0A:0B:0C";

		Intent birthday = row(centre, R.id.birthday);
		// The birthday screen is sent the current birthday "1985-5-12", with month and day
		// unpadded.
		assertEquals("1985-5-12", birthday.getStringExtra("birthday"));
		// Result 1 with year_new, month_new and day_new is stored as "1990-6-20". The age becomes
		// the current year minus 1990.
		shadowOf(centre).receiveResult(birthday, 1, new Intent().putExtra("year_new", 1990).putExtra("month_new", 6).putExtra("day_new", 20));
		assertEquals("1990-6-20", storedUser().getBirthday());
		assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 1990, storedUser().getAge());

		Intent photo = row(centre, R.id.frame_headphoto);
		// A cancelled photo pick leaves the photo unset. RESULT_OK stores the "photo" extra as
		// given.
		shadowOf(centre).receiveResult(photo, Activity.RESULT_CANCELED, null);
		assertEquals(null, storedUser().getPhoto());
		shadowOf(centre).receiveResult(photo, Activity.RESULT_OK, new Intent().putExtra("photo", "content://media/images/7"));
		assertEquals("content://media/images/7", storedUser().getPhoto());

		Intent reset = row(centre, R.id.frame_reset);
		// Result 999 from the reset screen clears the MAC in the static field, the preferences,
		// the stored user and the current user. Unlike 888, it leaves the centre open.
		shadowOf(centre).receiveResult(reset, 999, null);
		assertEquals("", UtilConstants.BLE_MAC);
		assertEquals("", UtilConstants.su.readSharedPreferences("healscale", "blemac", "x"));
		assertEquals("", storedUser().getMacaddress());
		assertEquals("", UtilConstants.CURRENT_USER.getMacaddress());
		assertFalse(centre.isFinishing());
	}
}
