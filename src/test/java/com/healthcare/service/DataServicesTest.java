/*
 * Tests the database services for users, deleted users, weight records, accounts and the report
 * averages against the tables that UtilConstants.dbHelper provides. New service objects are made
 * before each test, and rows are inserted through the helper user and the inherited helper record.
 * The tests look rows up by id "1" and "2", so they expect a fresh, empty database for each test
 * with ids given out from 1 in insertion order.
 */
package com.healthcare.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.healthcare.AppTestCase;
import com.healthcare.constants.UtilConstants;
import com.healthcare.model.RegisterBean;
import com.healthcare.model.UserInfoBean;
import com.healthcare.model.UserInfoDeletedBean;
import com.healthcare.model.UserWeightRecordBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

public class DataServicesTest extends AppTestCase {
	private UserService users;
	private UserDeletedService deleted;
	private UserWeightRecordService records;

	@Before
	public void services() throws Exception {
		users = new UserService(UtilConstants.dbHelper.getUserinfoDao());
		deleted = new UserDeletedService(UtilConstants.dbHelper.getUserinfodeletedDao());
		records = new UserWeightRecordService(UtilConstants.dbHelper.getRecordDao());
	}

	/**
	 * Inserts a user with usergroup "1"; the group and mac queries below rely on that fixed group.
	 */
	private UserInfoBean user(String ucode, String userno, int issync, String mac) throws Exception {
		UserInfoBean u = new UserInfoBean();
		u.setUcode(ucode);
		u.setUserno(userno);
		u.setIssync(issync);
		u.setUsergroup("1");
		u.setMacaddress(mac);
		users.add(u);
		return u;
	}

	@Test
	public void theGuestIsMadeWithItsFixedIdInBothUserTables() throws Exception {
		// No guest exists at first; createGuest inserts exactly one row with the fixed id
		// GUEST_ID.
		assertNull(users.queryGuest());
		users.createGuest();
		assertEquals(UtilConstants.GUEST_ID, users.queryGuest().getId());
		assertEquals(1, users.queryGuests().size());

		// The deleted-users table keeps a guest of its own, separate from the users table.
		assertNull(deleted.queryGuest());
		deleted.createGuest();
		assertNotNull(deleted.queryGuest());
	}

	@Test
	public void theServersUserListUpdatesKnownUsersAndAddsNewOnes() throws Exception {
		user("U1", "N1", 0, null);
		UserInfoBean known = new UserInfoBean();
		known.setUcode("U1");
		known.setUserno("N1");
		known.setUsername("new");
		known.setTargetweight(60f);
		UserInfoBean added = new UserInfoBean();
		added.setUcode("U1");
		added.setUserno("N2");
		added.setTargetweight(60f);

		// The server list holds a user matched by ucode and userno (N1), which is updated in
		// place, and a new one (N2), which is added; both come out marked synced.
		users.addUserList(Arrays.asList(known, added), "U1");

		List<UserInfoBean> all = users.queryRegUsersByUcode("U1");
		assertEquals(2, all.size());
		assertEquals("new", all.get(0).getUsername());
		assertEquals(1, all.get(0).getIssync());
		// Derived units are filled in on import: 60 kg × 2.2046 ≈ 132.28, stored as 132.3 lb, and
		// about 9.45 st, formatted as "9.4".
		assertEquals(132.3f, all.get(0).getTargetweightlb(), 0.001f);
		assertEquals("N2", all.get(1).getUserno());
		assertEquals("9.4", all.get(1).getTargetweightst());
	}

	@Test
	public void unsyncedQueriesTakeOnlyWhatIsNotSynced() throws Exception {
		user("U1", "N1", 0, null);
		user("U2", "N2", 0, null);
		user("U1", "N3", 1, null);
		RegisterBean reg = new RegisterBean();
		reg.setUcode("U1");
		// With an account only its unsynced users count (N1, since N3 is synced); with null,
		// unsynced users of every account count (N1 and N2).
		assertEquals(1, users.queryUnSyncUsers(reg).size());
		assertEquals(2, users.queryUnSyncUsers(null).size());

		// Of the two records, the first is marked synced through update, so only the second one
		// remains unsynced.
		UserWeightRecordBean synced = record(users.queryById("1"), "2026-01-01 08:00:00", 60f, 20f);
		synced.setIssync(1);
		records.update(synced);
		record(users.queryById("1"), "2026-01-02 08:00:00", 61f, 20f);
		assertEquals("2026-01-02 08:00:00", records.queryUnSyncRecords().get(0).getMeasuretime());
		assertEquals(1, records.queryUnSyncRecords().size());
	}

	@Test
	public void resettingAScaleFreesOnlyItsUsers() throws Exception {
		user("U1", "N1", 0, "aa:bb");
		user("U1", "N2", 0, "CC:DD");
		// The mac is matched without regard to case ("aa:bb" stored, "AA:BB" given); the matched
		// user loses both mac and group, and the other scale's user keeps both.
		users.restAllUser("AA:BB");
		assertEquals("", users.queryById("1").getMacaddress());
		assertEquals("", users.queryById("1").getUsergroup());
		assertEquals("CC:DD", users.queryById("2").getMacaddress());
		assertEquals(1, users.queryUsersWithGroupAndMacaddress("1", "CC:DD").size());

		UserInfoDeletedBean gone = deleted.createGuest();
		gone.setMacaddress("AA:BB");
		deleted.update(gone);
		// The deleted-users table matches the same way, here with the case turned around.
		deleted.restAllUser("aa:bb");
		assertEquals("", deleted.queryById("" + UtilConstants.GUEST_ID).getMacaddress());
	}

	@Test
	public void syncedRecordsAreMergedOncePerUserAndTime() throws Exception {
		UserInfoBean u = user("U1", "N1", 0, null);
		record(u, "2026-01-01 08:00:00", 60f, 20f);
		UserWeightRecordBean same = new UserWeightRecordBean(0, "2026-01-01 08:00:00", "U1", "N1", 70f, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
		UserWeightRecordBean later = new UserWeightRecordBean(0, "2026-01-03 08:00:00", "U1", "N1", 62f, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

		// A synced record with the same user and time as an existing one is dropped (70 kg lost,
		// 60 kg kept), while the later one is added as synced.
		records.addSyncRecords(Arrays.asList(same, later));

		List<UserWeightRecordBean> all = records.queryUserRecords("N1");
		assertEquals(2, all.size());
		assertEquals(62f, records.queryUserLastRecord("N1").getRweight(), 0f);
		assertEquals(1, records.queryUserLastRecord("N1").getIssync());
		// Last and second-to-last follow measure time: 62 kg and then 60 kg.
		assertEquals(60f, records.queryUserLastSecondRecord("N1").getRweight(), 0f);
	}

	@Test
	public void accountsAreFoundByMobileAndPassword() throws Exception {
		RegisterService accounts = new RegisterService(UtilConstants.dbHelper.getRegsiterDao());
		RegisterBean reg = new RegisterBean();
		reg.setUcode("U1");
		reg.setEmail("");
		reg.setMobile("13800000000");
		reg.setPass("pw");
		accounts.add(reg);
		assertEquals("U1", accounts.queryByMobile("13800000000").getUcode());
		assertEquals("U1", accounts.queryByMobileAndPass("13800000000", "pw").getUcode());
		assertNull(accounts.queryByMobileAndPass("13800000000", "bad"));
		// An empty mobile finds nothing, although the stored account has an empty email.
		assertNull(accounts.queryByMobile(""));
	}

	@Test
	public void reportAveragesGroupByDayAndByMonthWithinTheRange() throws Exception {
		UserInfoBean u = user("U1", "N1", 0, null);
		record(u, "2026-03-01 08:00:00", 60f, 20f);
		record(u, "2026-03-01 20:00:00", 61f, 22f);
		record(u, "2026-03-20 08:00:00", 64f, 20f);
		record(u, "2026-05-02 08:00:00", 70f, 20f);
		record(u, "2025-03-10 08:00:00", 90f, 20f);
		UserWeightRecordReportService report = new UserWeightRecordReportService(RuntimeEnvironment.getApplication());

		// Daily averages inside the range: the two records of the first day average to (60+61)/2 =
		// 60.5 kg and (20+22)/2 = 21 fat, and measuretime holds the date only.
		List<UserWeightRecordBean> days = report.getRecordsAvg("2026-03-01 00:00:00", "2026-03-31 23:59:59", "N1");
		assertEquals(2, days.size());
		assertEquals("2026-03-01", days.get(0).getMeasuretime());
		assertEquals(60.5f, days.get(0).getRweight(), 0.001f);
		assertEquals(21f, days.get(0).getRbodyfat(), 0.001f);
		// An end at noon leaves out the evening record, so the first day's average is just 60.
		assertEquals(60f, report.getRecordsAvg("2026-03-01 00:00:00", "2026-03-01 12:00:00", "N1").get(0).getRweight(), 0.001f);

		// Monthly averages over the year leave out the record from a year earlier; March gives
		// (60+61+64)/3 ≈ 61.667, labelled with the two-digit month "03".
		List<UserWeightRecordBean> months = report.getRecordsAvgBySean("2026-01-01 00:00:00", "2026-12-31 23:59:59", "N1");
		assertEquals(2, months.size());
		assertEquals("03", months.get(0).getMeasuretime());
		assertEquals(61.667f, months.get(0).getRweight(), 0.001f);
		// Only the May record falls between April and June, so one row comes back.
		assertEquals(1, report.getRecordsAvgByYear("2026-04-01 00:00:00", "2026-06-30 23:59:59", "N1").size());
	}
}
