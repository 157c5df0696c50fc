/*
 * Tests Mainpage's reports tab: the today-versus-yesterday summary in each weight unit, the week,
 * month, quarter and year periods with their arrows, each metric tab's chart and the history list
 * with its detail dialog and back path. Records are dated relative to now. Chart entries are read
 * at the slot their date should fall in.
 */
package com.healthcare.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.healthcare.AppTestCase;
import com.healthcare.constants.UtilConstants;
import com.healthcare.model.UserInfoBean;
import com.healthcare.util.DateUtils;
import com.healthcare.util.UtilTooth;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;
import java.util.List;

public class ReportsTest extends AppTestCase {

	private static String daysAgo(int days) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -days);
		// The time of day is kept, so daysAgo(0) is the current moment.
		return UtilTooth.dateTimeChange(cal.getTime());
	}

	private static Mainpage openReports() {
		Mainpage page = startMainpage();
		click(page, R.id.main_tab_gym);
		return page;
	}

	private static List<Entry> chart(Mainpage page) {
		// The y values of the chart's first data set, one entry for each slot of the period shown.
		return ((LineChart) page.findViewById(R.id.chart1)).getData().getDataSets().get(0).getYVals();
	}

	private static int todayInWeek() {
		// DAY_OF_WEEK is 1 for Sunday, so Sunday is slot 0. This matches the Sunday-to-Saturday
		// week of the titles.
		return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
	}

	@Test
	public void todayAgainstYesterdayInEachUnit() throws Exception {
		UserInfoBean guest = guest();
		record(guest, daysAgo(1), 66.0f, 21.0f);
		record(guest, daysAgo(0), 65.4f, 22.5f);
		// in English, stone is shown in kg
		String[][] units = { { "01", "kg", "65.4", "-0.6" }, { "02", "lb", "144.2", "-1.3" }, { "04", "st", "10.3", "-0.1" },
				{ "04", "kg", "65.4", "-0.6", "en" } };
		// Unit codes: "01" is kg, "02" is lb and "04" is st. 65.4 kg × 2.2046 = 144.2 lb, and the
		// −0.6 kg change becomes −1.3 lb. 65.4 / 6.35 = 10.3 st, and −0.6 / 6.35 = −0.1.
		for (String[] unit : units) {
			guest.setUnit(unit[0]);
			// Only the row's length matters here: a fifth element marks the English case.
			UtilConstants.IS_EN_LANGUAGE = unit.length > 4;
			// The guest, now carrying this unit, becomes the current user before the page is
			// opened.
			UtilConstants.CURRENT_USER = guest;
			Mainpage page = openReports();

			assertEquals(unit[1], text(page, R.id.txt_avgweightunit));
			assertEquals(unit[2], text(page, R.id.txt_avgweight));
			assertEquals(unit[3], text(page, R.id.txt_compareweight));
			assertEquals("22.5", text(page, R.id.txt_avgbodyfat));
			// Fat is compared in percent in every unit: 22.5 − 21.0 = +1.5, with the plus sign
			// shown.
			assertEquals("+1.5", text(page, R.id.txt_comparebodyfat));
			// The chart's value for today is in the displayed unit.
			assertEquals(Float.parseFloat(unit[2]), chart(page).get(todayInWeek()).getVal(), 0.001f);
		}

		// with no user signed in, the graph section opens empty
		Mainpage page = openReports();
		// The current user is cleared only after the page is open. Calling fragmenttwo.name(1)
		// then leaves the average weight blank.
		UtilConstants.CURRENT_USER = null;
		page.fragmenttwo.name(1);
		idle();
		assertEquals("", text(page, R.id.txt_avgweight));
	}

	@Test
	public void eachPeriodMovesBackAndForth() throws Exception {
		UserInfoBean guest = guest();
		Mainpage page = openReports();
		int[] buttons = { R.id.btn_week, R.id.btn_month, R.id.btn_quarter, R.id.btn_year };
		int[][] ago = { { Calendar.DATE, -7 }, { Calendar.MONTH, -1 }, { Calendar.MONTH, -3 }, { Calendar.YEAR, -1 } };
		String[][] titles = { { DateUtils.getSundayToSaturdayTitle(-1), DateUtils.getSundayToSaturdayTitle(0) },
				{ DateUtils.getMonthTitle(-1), DateUtils.getMonthTitle(0) }, { DateUtils.getJiDuTitle(-3), DateUtils.getJiDuTitle(0) },
				{ DateUtils.getYearTitle(-1), DateUtils.getYearTitle(0) } };
		for (int i = 0; i < buttons.length; i++) {
			// The record table is emptied for each period, so only the one record below is
			// charted.
			UtilConstants.dbHelper.getRecordDao().deleteBuilder().delete();
			Calendar when = Calendar.getInstance();
			// The record is dated one period back: 7 days, 1 month, 3 months or 1 year.
			when.add(ago[i][0], ago[i][1]);
			record(guest, UtilTooth.dateTimeChange(when.getTime()), 70.0f, 20f);
			// The expected slot in the previous period's chart. For a week it is the weekday
			// counted from Sunday, and for a month the day counted from 0. For a quarter it is
			// MONTH % 3 (May, MONTH 4, gives slot 1), and for a year the month.
			int index = new int[] { when.get(Calendar.DAY_OF_WEEK) - 1, when.get(Calendar.DAY_OF_MONTH) - 1,
					when.get(Calendar.MONTH) % 3, when.get(Calendar.MONTH) }[i];

			click(page, buttons[i]);
			// The left arrow moves back one period, and its title must equal DateUtils' title at
			// offset -1. For quarters the offset is -3, counted in months.
			click(page, R.id.arrowsLeft);
			assertEquals(titles[i][0], text(page, R.id.date));
			assertEquals(70.0f, chart(page).get(index).getVal(), 0.001f);

			// The right arrow returns to the current period, which has no records, so every entry
			// is 0.
			click(page, R.id.arrowsRight);
			assertEquals(titles[i][1], text(page, R.id.date));
			for (Entry entry : chart(page)) {
				assertEquals(0f, entry.getVal(), 0f);
			}
		}
		// The loop ends in year mode, which has one entry per month.
		assertEquals(12, chart(page).size());
	}

	@Test
	public void eachMetricTabChartsItsValue() throws Exception {
		UserInfoBean guest = guest();
		record(guest, daysAgo(0), 65.4f, 22.5f);
		Mainpage page = openReports();
		int[] tabs = { R.id.tab_weight, R.id.tab_bmi, R.id.tab_bodyfat, R.id.tab_jirou, R.id.tab_bone, R.id.tab_water,
				R.id.tab_neizang, R.id.tab_bodyage, R.id.tab_bmr, R.id.tab_pixia };
		// The values follow the tab order, taken from what record() stores.
		float[] values = { 65.4f, 22.6f, 22.5f, 40f, 2.8f, 55f, 8f, 30f, 1500f, 18f };
		for (int i = 0; i < tabs.length; i++) {
			click(page, tabs[i]);
			assertEquals(values[i], chart(page).get(todayInWeek()).getVal(), 0.001f);
		}
	}

	@Test
	public void historyListOpensTheRecordAndBackReturnsToTheMeasurementPage() throws Exception {
		UserInfoBean guest = guest();
		record(guest, "2026-01-01 08:00:00", 66.0f, 21.0f);
		record(guest, "2026-01-02 08:00:00", 65.4f, 22.5f);
		Mainpage page = openReports();
		// While the reports tab is open, the main tab bar is hidden.
		assertEquals(View.GONE, page.findViewById(R.id.main_tab_group).getVisibility());

		click(page, R.id.btn_golistview);
		assertEquals("显示所有数据", text(page, R.id.pagetwotitle));
		ListView list = (ListView) page.findViewById(R.id.mylist);
		assertEquals(2, list.getAdapter().getCount());
		// Item 0 is the newer record, 2026-01-02, and clicking it starts ListItemDialog.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent detail = shadowOf(page).getNextStartedActivity();
		ListItemDialog dialog = Robolectric.buildActivity(ListItemDialog.class, detail).setup().get();
		assertEquals("2026-01-02 08:00:00", text(dialog, R.id.time_tv));
		assertEquals("65.4kg", text(dialog, R.id.weight_tv));
		click(dialog, R.id.close_img);
		assertTrue(dialog.isFinishing());

		// The first back returns from the list to the summary titled 简报. The second back shows the
		// tab bar again with the pager at page 0.
		click(page, R.id.back);
		assertEquals("简报", text(page, R.id.pagetwotitle));
		click(page, R.id.back);
		assertEquals(View.VISIBLE, page.findViewById(R.id.main_tab_group).getVisibility());
		assertEquals(0, page.mViewPager.getCurrentItem());
	}
}
