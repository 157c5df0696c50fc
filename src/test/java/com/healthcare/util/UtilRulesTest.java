/*
 * Plain JUnit checks, without Robolectric, of the date, unit, number, hex and id helpers. The date
 * tests compare against a Calendar moved from the current time by the same offset, so they hold on
 * whatever day they run. The helper at parses the "yyyy-MM-dd HH:mm:ss" strings that DateUtils
 * returns, in the default time zone.
 */
package com.healthcare.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class UtilRulesTest {

	private static Calendar at(String time) throws ParseException {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time));
		return cal;
	}

	@Test
	public void weeksRunFromSundayToSaturdayAroundTheOffset() throws Exception {
		// Offsets of -60 to 60 weeks in steps of 7, which gives 17 cases.
		for (int w = -60; w <= 60; w += 7) {
			Calendar sunday = at(DateUtils.getSundyOfWeekTime(w));
			Calendar saturday = at(DateUtils.getSaturdayOfWeekTime(w));
			Calendar day = Calendar.getInstance();
			day.add(Calendar.WEEK_OF_YEAR, w);
			assertEquals(Calendar.SUNDAY, sunday.get(Calendar.DAY_OF_WEEK));
			// The day w weeks from now must lie between that week's Sunday start and Saturday end.
			assertTrue(!sunday.after(day) && !saturday.before(day));
			// The Sunday start plus seven days less one second must be the Saturday end, so the
			// range starts at 00:00:00 and ends at 23:59:59.
			sunday.add(Calendar.SECOND, 7 * 24 * 3600 - 1);
			assertEquals(sunday.getTime(), saturday.getTime());
			assertNotEquals(DateUtils.getSundayToSaturdayTitle(w), DateUtils.getSundayToSaturdayTitle(w + 1));
		}
		// Days count from Sunday = 1 to Saturday = 7.
		assertEquals(1, DateUtils.dayForWeekFromSun("2026-12-06"));
		assertEquals(7, DateUtils.dayForWeekFromSun("2026-12-12"));
	}

	@Test
	public void monthsAndQuartersCoverTheirWholeDays() throws Exception {
		for (int m = -25; m <= 25; m++) {
			Calendar day = Calendar.getInstance();
			day.add(Calendar.MONTH, m);
			Calendar last = at(DateUtils.getLastDayOfMonth(m));
			assertEquals(String.format("%tY-%<tm-01 00:00:00", day), DateUtils.getFirestDayOfMonth(m));
			assertEquals(DateUtils.getDayNumOfMonth(m), last.get(Calendar.DAY_OF_MONTH));
			assertEquals(day.get(Calendar.MONTH), last.get(Calendar.MONTH));

			String[] season = DateUtils.getSeasonArrayByMonth(m);
			// The quarter's first month, 1-based, from Calendar's 0-based month: August is 7, and
			// 7/3*3+1 = 7, July.
			int first = day.get(Calendar.MONTH) / 3 * 3 + 1;
			assertArrayEquals(new String[] { "" + first, "" + (first + 1), "" + (first + 2) }, season);
			assertEquals(String.format("%tY-%02d-01 00:00:00", day, first), DateUtils.getSeasonFirstDay(m));
			Calendar seasonEnd = at(DateUtils.getSeasonLastDay(m));
			seasonEnd.add(Calendar.SECOND, 1);
			// One second after the quarter ends is the 1st of the next month; first+2 is that
			// month's 0-based index, and 12 wraps to 0 (first = 10 ends in December and rolls over
			// into January).
			assertEquals(first + 2 == 12 ? 0 : first + 2, seasonEnd.get(Calendar.MONTH));
			assertEquals(1, seasonEnd.get(Calendar.DAY_OF_MONTH));
			// The quarter number is first/3+1, so first = 7 gives quarter 3.
			assertEquals(day.get(Calendar.YEAR) + "年第" + (first / 3 + 1) + "季度", DateUtils.getJiDuTitle(m));
		}
		assertEquals(31, DateUtils.dayForMonth("2026-12-31"));
		assertEquals(3, DateUtils.dayForSeason("03"));
		assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 1 + "-12-31 23:59:59", DateUtils.getLastDayOfYear(-1));
	}

	@Test(expected = ParseException.class)
	public void aRecordDateThatIsNoDateIsRefused() throws Exception {
		// A value that holds only a month cannot be read as a date and makes the method throw
		// ParseException.
		DateUtils.dayForWeekFromSun("03");
	}

	@Test
	public void unitsConvertAndRoundToOneDecimal() {
		Locale before = Locale.getDefault();
		// The German locale writes decimals with a comma, so the expected "9.4" shows that the
		// formatting does not follow the default locale.
		Locale.setDefault(Locale.GERMANY);
		try {
			assertEquals(132.3f, UnitTools.kgToLb(60f), 0f);
			assertEquals("9.4", UnitTools.kgToSt(60f));
			assertEquals("1.3", UnitTools.formatToOneDecimalString(-1.25f));
		} finally {
			Locale.setDefault(before);
		}
		// 22.45 rounds half up to 22.5; in the second call 13080 × 0.005 = 65.4.
		assertEquals(22.5f, ToolUtil.changeOnePoint(22.45f, 1), 0f);
		assertEquals(65.4f, ToolUtil.changeOnePoint(13080 * 0.005f, 2), 0f);
		// BMI is 65.4 / 1.7² = 65.4 / 2.89 ≈ 22.63; a height of 0 gives 0 rather than infinity.
		assertEquals(22.63f, ToolUtil.countBMI2(65.4f, 1.7f), 0.01f);
		assertEquals(0f, ToolUtil.countBMI2(65.4f, 0f), 0f);
	}

	@Test
	public void hexAndTextChecks() {
		// 0x3318 = 3·4096 + 3·256 + 16 + 8 = 13080; text that is not hex gives 0.
		assertEquals(13080, StringUtils.hexToTen("3318"));
		assertEquals(0, StringUtils.hexToTen("0.0"));
		assertArrayEquals(new byte[] { 0x10, (byte) 0xFE }, StringUtils.hexStringToByteArray("10fe"));
		// Bytes go to uppercase hex pairs, so 0xFE comes out as "FE".
		assertEquals("10FE", StringUtils.bytesToHexString(new byte[] { 0x10, (byte) 0xFE }));
		assertTrue(StringUtils.isNumeric("999"));
		assertFalse(StringUtils.isNumeric("9a"));
		assertTrue(ToolUtil.isEmail("li.ming@mail.example.cn"));
		// An email needs a dot in its domain and no spaces.
		assertFalse(ToolUtil.isEmail("li.ming@cn"));
		assertFalse(ToolUtil.isEmail("li ming@mail.cn"));
		// Two ids made one after the other must differ.
		assertNotEquals(UID.geUserID(), UID.geUserID());
		assertEquals(8, UID.getRandomString(8).length());
	}
}
