/*
 * Robolectric tests that open single small screens of the app, act on them through their views and
 * check what they show, what result they hand back and whether they close. Each screen is built
 * with buildActivity(...).setup(), which runs it up to the resumed state, and is driven through
 * the click and text helpers inherited from AppTestCase. Some tests write static fields such as
 * UtilConstants.BLE_MAC or TestActivity.index before building a screen, because the assertions
 * expect the new screen to show those values.
 */
package com.healthcare.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;

import com.healthcare.AppTestCase;
import com.healthcare.constants.UtilConstants;
import com.healthcare.main.wxapi.WXEntryActivity;
import com.healthcare.util.DateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class SmallScreensTest extends AppTestCase {

	/**
	 * Turns a NumberPicker to a value the way a user would. setValue alone does not call the
	 * OnValueChangeListener, so the listener that the shadow recorded is called by hand with the
	 * old and new values.
	 */
	private static void scroll(Activity activity, int id, int value) {
		NumberPicker picker = (NumberPicker) activity.findViewById(id);
		// The old value has to be read before setValue, or the listener would be told the change
		// went from the new value to itself.
		int old = picker.getValue();
		picker.setValue(value);
		shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
	}

	@Test
	public void birthdayPickersReturnTheNewDate() {
		// The birthday extra is year-month-day without zero padding, and the check below shows
		// that its month 5 lands in picker np2.
		Intent open = new Intent(RuntimeEnvironment.getApplication(), BirthdaySet.class).putExtra("birthday", "1985-5-12");
		BirthdaySet screen = Robolectric.buildActivity(BirthdaySet.class, open).setup().get();
		assertEquals(5, ((NumberPicker) screen.findViewById(R.id.np2)).getValue());
		// np1, np2 and np3 hold year, month and day, as the result extras below confirm.
		scroll(screen, R.id.np1, 1990);
		scroll(screen, R.id.np2, 6);
		scroll(screen, R.id.np3, 20);
		click(screen, R.id.save);

		ShadowActivity result = shadowOf(screen);
		// Save answers with result code 1, which is neither RESULT_OK (-1) nor RESULT_CANCELED
		// (0), so a caller has to test for 1.
		assertEquals(1, result.getResultCode());
		assertEquals(1990, result.getResultIntent().getIntExtra("year_new", 0));
		assertEquals(6, result.getResultIntent().getIntExtra("month_new", 0));
		assertEquals(20, result.getResultIntent().getIntExtra("day_new", 0));

		// A fresh screen is built from the same intent; after a cancel the result code stays at
		// its default, RESULT_CANCELED.
		BirthdaySet cancelled = Robolectric.buildActivity(BirthdaySet.class, open).setup().get();
		click(cancelled, R.id.cancel);
		assertTrue(cancelled.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
	}

	@Test
	public void headIconHandsBackThePictureFromGalleryOrCamera() {
		// Gallery path: a click on local must start an ACTION_PICK intent, and the URI that comes
		// back is returned as the string extra "photo".
		HeadIconSet screen = Robolectric.buildActivity(HeadIconSet.class).setup().get();
		click(screen, R.id.local);
		Intent pick = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/images/7")));
		assertEquals("content://media/images/7", shadowOf(screen).getResultIntent().getStringExtra("photo"));
		assertTrue(screen.isFinishing());

		ActivityController<HeadIconSet> camera = Robolectric.buildActivity(HeadIconSet.class).setup();
		HeadIconSet shot = camera.get();
		click(shot, R.id.camera);
		Intent capture = shadowOf(shot).getNextStartedActivity();
		// The camera intent names the file the camera writes to in EXTRA_OUTPUT; the test keeps it
		// so it can compare it with the result later.
		Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// A cancelled capture must leave the screen open so that the user can try again.
		shadowOf(shot).receiveResult(capture, Activity.RESULT_CANCELED, null);
		assertTrue(!shot.isFinishing());
		// the screen is made anew while the camera app is in front
		shot = camera.recreate().get();
		// The result reaches a recreated activity, so the output URI has to survive recreation for
		// "photo" to match the one the camera was given.
		shadowOf(shot).receiveResult(capture, Activity.RESULT_OK, null);
		assertEquals(output.toString(), shadowOf(shot).getResultIntent().getStringExtra("photo"));
	}

	@Test
	public void resetDialogAnswers999OnYesAndNothingOnNo() {
		RestDeviceDialog yes = Robolectric.buildActivity(RestDeviceDialog.class).setup().get();
		click(yes, R.id.yes_btn_tv);
		// Yes answers with the custom code 999 instead of RESULT_OK; a caller has to check for
		// that exact value.
		assertEquals(999, shadowOf(yes).getResultCode());
		assertTrue(yes.isFinishing());

		RestDeviceDialog no = Robolectric.buildActivity(RestDeviceDialog.class).setup().get();
		click(no, R.id.no_btn_tv);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(no).getResultCode());
		assertTrue(no.isFinishing());
	}

	@Test
	public void smallScreensShowTheirContentAndClose() {
		// DeviceInfo is expected to show these static values as they stand when it is created, so
		// they are set first.
		UtilConstants.BLE_MAC = "C8:FD:19:0A:0B:0C";
		UtilConstants.BLE_BINGTIME = "2026-12-01";
		DeviceInfo info = Robolectric.buildActivity(DeviceInfo.class).setup().get();
		assertEquals("C8:FD:19:0A:0B:0C", text(info, R.id.mac_tv));
		assertEquals("2026-12-01", text(info, R.id.bing_tv));

		Help help = Robolectric.buildActivity(Help.class).setup().get();
		ExpandableListView questions = (ExpandableListView) help.findViewById(R.id.listview);
		// The help list has nine question groups; group 1's first child is R.string.content2, so
		// the answer strings are numbered from 1 and not from 0.
		assertEquals(9, questions.getExpandableListAdapter().getGroupCount());
		questions.expandGroup(1);
		assertEquals(help.getString(R.string.content2), questions.getExpandableListAdapter().getChild(1, 0));

		UserFeedback feedback = Robolectric.buildActivity(UserFeedback.class).setup().get();
		// The public field text must be bound to the view with id feedback_text.
		assertEquals(R.id.feedback_text, feedback.text.getId());

		// Every listed screen must close from its back button; the local class name serves as the
		// assertion message and identifies the screen that failed.
		for (Activity screen : new Activity[] { info, help, feedback, Robolectric.buildActivity(AboutUs.class).setup().get(),
				Robolectric.buildActivity(Activity_ShowParams.class).setup().get() }) {
			click(screen, R.id.back);
			assertTrue(screen.getLocalClassName(), screen.isFinishing());
		}
	}

	@Test
	public void weekNavigatorMovesBackForwardAndHome() {
		// index is static, so it is reset to 0 so that the screen opens on the current week's
		// title, offset 0.
		TestActivity.index = 0;
		TestActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();
		assertEquals(DateUtils.getSundayToSaturdayTitle(0), text(screen, R.id.textView1));
		// button1 moves one week back, button3 one week forward (two clicks go from -1 to +1), and
		// button2 returns to offset 0.
		click(screen, R.id.button1);
		assertEquals(DateUtils.getSundayToSaturdayTitle(-1), text(screen, R.id.textView1));
		click(screen, R.id.button3);
		click(screen, R.id.button3);
		assertEquals(DateUtils.getSundayToSaturdayTitle(1), text(screen, R.id.textView1));
		click(screen, R.id.button2);
		assertEquals(DateUtils.getSundayToSaturdayTitle(0), text(screen, R.id.textView1));
	}

	@Test
	public void weChatCallbackIsExportedAndCloses() throws Exception {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		// The WeChat callback activity must be exported, because another app starts it.
		assertTrue(pm.getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), WXEntryActivity.class), 0).exported);
		// Only create() runs, since the activity is expected to finish itself already in onCreate.
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class).create().get().isFinishing());
	}
}
