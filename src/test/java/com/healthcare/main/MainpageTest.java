/*
 * Tests Mainpage's start-up and measurement page: the guest is created on first start, and a
 * stored account's first user becomes current. It also checks the latest record shown against the
 * one before and the percent and state labels of the SettingContent list. state() reads those
 * labels by building a group view straight from the list's adapter.
 */
package com.healthcare.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.healthcare.AppTestCase;
import com.healthcare.constants.UtilConstants;
import com.healthcare.model.RegisterBean;
import com.healthcare.model.UserInfoBean;
import com.healthcare.model.UserWeightRecordBean;
import com.healthcare.service.RegisterService;
import com.healthcare.service.UserService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainpageTest extends AppTestCase {

	private static String state(Mainpage page, int group) {
		ExpandableListView list = (ExpandableListView) page.findViewById(R.id.SettingContent);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		// A null convertView makes the adapter build a new row, so groups that are not on screen
		// can be read too.
		View view = adapter.getGroupView(group, false, null, list);
		// The result is the percent and the state joined by a space, for example "40.0% 标准", or
		// "-.- -.-" with no record.
		return text(view, R.id.percent) + " " + text(view, R.id.state);
	}

	@Test
	public void firstStartMakesTheGuestAndShowsNoMeasurement() throws Exception {
		Mainpage page = startMainpage();

		// On first start with an empty database, the guest becomes the current user.
		assertEquals(UtilConstants.GUEST_ID, UtilConstants.CURRENT_USER.getId());
		assertNotNull(new UserService(UtilConstants.dbHelper.getUserinfoDao()).queryGuest());
		assertEquals("-.-", text(page, R.id.weight_tv));
		assertEquals("-.-", text(page, R.id.compare_tv));
		assertEquals("-.- -.-", state(page, 0));
	}

	@Test
	public void startTakesTheStoredAccountsFirstUser() throws Exception {
		// A guest exists here too, yet the stored account's first user becomes current.
		guest();
		RegisterBean account = new RegisterBean();
		account.setUcode("U1");
		account.setEmail("a@b.cn");
		account.setPass("pw");
		new RegisterService(UtilConstants.dbHelper.getRegsiterDao()).add(account);
		UserInfoBean user = new UserInfoBean();
		user.setUcode("U1");
		user.setUserno("N1");
		user.setUsername("小明");
		new UserService(UtilConstants.dbHelper.getUserinfoDao()).add(user);

		startMainpage();

		assertEquals("U1", UtilConstants.REGISTER.getUcode());
		assertEquals("小明", UtilConstants.CURRENT_USER.getUsername());
	}

	@Test
	public void measurementPageShowsTheLastRecordAgainstTheOneBefore() throws Exception {
		UserInfoBean guest = guest();
		record(guest, "2026-01-01 08:00:00", 66.0f, 21.0f);
		record(guest, "2026-01-02 08:00:00", 65.4f, 22.5f);

		Mainpage page = startMainpage();

		assertEquals("65.4", text(page, R.id.weight_tv));
		assertEquals("kg", text(page, R.id.weight_tv_danwei));
		// compare is the last weight minus the one before: 65.4 − 66.0 = −0.6.
		assertEquals("-0.6", text(page, R.id.compare_tv));
		assertEquals("22.5%", text(page, R.id.fatrate_tv));
		// Group 0 shows the record's muscle, 40.0%, labelled 标准. Group 6 shows its subcutaneous
		// fat, 18.0%, labelled 偏高.
		assertEquals("40.0% 标准", state(page, 0));
		assertEquals("18.0% 偏高", state(page, 6));

		// a man of 35 is judged against the men's muscle range of his age, 32.6 to 45.5
		UtilConstants.CURRENT_USER.setAge(35);
		UserWeightRecordBean strong = record(guest, "2026-01-03 08:00:00", 65.4f, 22.5f);
		strong.setRmuscale(44f);
		// The muscle change goes through the DAO, and refreshData rereads it.
		UtilConstants.dbHelper.getRecordDao().update(strong);
		page.fragmentone.refreshData();
		assertEquals("44.0% 标准", state(page, 0));
	}

	@Test
	public void aMainPageMadeAnewRefreshesTheRestoredPages() throws Exception {
		UserInfoBean guest = guest();
		ActivityController<Mainpage> rotated = Robolectric.buildActivity(Mainpage.class).setup();
		idle();
		// recreate() destroys and rebuilds the activity as on rotation. The new instance's
		// refresh() must reach the restored pages.
		Mainpage page = rotated.recreate().get();
		idle();
		// The record is added after the page exists, so it can only appear through refresh().
		record(guest, "2026-01-02 08:00:00", 65.4f, 22.5f);
		page.refresh();
		assertEquals("65.4", text(page, R.id.weight_tv));
	}
}
