/*
 * Builds report date ranges from offsets counted from now. Weeks run Sunday to Saturday, months
 * and years follow the calendar, and quarters are located from a month offset. Each helper starts
 * from a fresh Calendar.getInstance, so results depend on the moment of the call and the default
 * time zone. Starts end in 00:00:00 and ends in 23:59:59, so each pair covers whole days in
 * yyyy-MM-dd HH:mm:ss form.
 */
package com.healthcare.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 报表的日期区间：偏移量从当前时间算起（周、月、年；季度按月偏移，每次3个月）
 */
public class DateUtils {
	private static final String DAY = "yyyy-MM-dd";

	/**
	 * A new formatter on each call, so no SimpleDateFormat is shared between threads.
	 */
	private static String format(Calendar cal, String pattern) {
		return new SimpleDateFormat(pattern).format(cal.getTime());
	}

	/**
	 * Calendar.add clamps the day: a month offset from the 31st into a 30-day month lands on the
	 * 30th.
	 */
	private static Calendar offset(int field, int amount) {
		Calendar cal = Calendar.getInstance();
		cal.add(field, amount);
		return cal;
	}

	private static Calendar parse(String date, String pattern) throws ParseException {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new SimpleDateFormat(pattern).parse(date));
		return cal;
	}

	private static Calendar sundayOfWeek(int weekIndex) {
		Calendar cal = offset(Calendar.WEEK_OF_YEAR, weekIndex);
		// SUNDAY is 1, so this moves back DAY_OF_WEEK − 1 days; a Wednesday (4) moves back 3. The
		// week offset above keeps the weekday.
		cal.add(Calendar.DATE, Calendar.SUNDAY - cal.get(Calendar.DAY_OF_WEEK));
		return cal;
	}

	private static Calendar saturdayOfWeek(int weekIndex) {
		Calendar cal = sundayOfWeek(weekIndex);
		// Saturday is always six days after that week's Sunday.
		cal.add(Calendar.DATE, 6);
		return cal;
	}

	public static String getSundayToSaturdayTitle(int weekIndex) {
		return format(sundayOfWeek(weekIndex), "yyyy.MM.dd") + "-" + format(saturdayOfWeek(weekIndex), "yyyy.MM.dd");
	}

	public static String getSundyOfWeekTime(int weekIndex) {
		return format(sundayOfWeek(weekIndex), DAY) + " 00:00:00";
	}

	public static String getSaturdayOfWeekTime(int weekIndex) {
		return format(saturdayOfWeek(weekIndex), DAY) + " 23:59:59";
	}

	/**
	 * 星期几，周日为1，周六为7
	 */
	public static int dayForWeekFromSun(String date) throws ParseException {
		// parse reads only the leading yyyy-MM-dd, so a trailing time part is ignored.
		return parse(date, DAY).get(Calendar.DAY_OF_WEEK);
	}

	/**
	 * Days in the offset month, e.g. 28 or 29 for February.
	 */
	public static int getDayNumOfMonth(int monthIndex) {
		return offset(Calendar.MONTH, monthIndex).getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	public static int dayForMonth(String date) throws ParseException {
		return parse(date, DAY).get(Calendar.DAY_OF_MONTH);
	}

	public static String getFirestDayOfMonth(int monthIndex) {
		return format(offset(Calendar.MONTH, monthIndex), "yyyy-MM") + "-01 00:00:00";
	}

	public static String getLastDayOfMonth(int monthIndex) {
		Calendar cal = offset(Calendar.MONTH, monthIndex);
		// Sets the day to the month's maximum, e.g. 30 for April.
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
		return format(cal, DAY) + " 23:59:59";
	}

	public static String getMonthTitle(int monthIndex) {
		return format(offset(Calendar.MONTH, monthIndex), "yyyy年MM月");
	}

	/**
	 * 季度第一个月（0起）所在的日历
	 */
	private static Calendar seasonFirstMonth(int monthIndex) {
		Calendar cal = offset(Calendar.MONTH, monthIndex);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		// Day 1 is set first so that changing the month can't roll over, as the 31st placed in a
		// 30-day month would. Integer division snaps the 0-based month to its quarter's first: 7
		// (August) becomes 6 (July).
		cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) / 3 * 3);
		return cal;
	}

	public static String[] getSeasonArrayByMonth(int monthIndex) {
		// +1 makes the months 1-based, so an August offset yields {"7", "8", "9"}.
		int first = seasonFirstMonth(monthIndex).get(Calendar.MONTH) + 1;
		return new String[] { "" + first, "" + (first + 1), "" + (first + 2) };
	}

	public static String getSeasonFirstDay(int monthIndex) {
		return format(seasonFirstMonth(monthIndex), DAY) + " 00:00:00";
	}

	public static String getSeasonLastDay(int monthIndex) {
		Calendar cal = seasonFirstMonth(monthIndex);
		// The first month + 2 is the quarter's last; day 1 is still set, so the add can't clamp,
		// and then the day is raised to that month's maximum, e.g. 30 for September.
		cal.add(Calendar.MONTH, 2);
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
		return format(cal, DAY) + " 23:59:59";
	}

	public static String getJiDuTitle(int monthIndex) {
		Calendar cal = seasonFirstMonth(monthIndex);
		// MONTH / 3 + 1 gives quarter 1 to 4, e.g. month 6 gives 3.
		return cal.get(Calendar.YEAR) + "年第" + (cal.get(Calendar.MONTH) / 3 + 1) + "季度";
	}

	/**
	 * 月份 "MM" 转成 1…12
	 */
	public static int dayForSeason(String month) {
		// The leading zero is dropped: "03" gives 3. Non-numeric input throws
		// NumberFormatException.
		return Integer.parseInt(month);
	}

	public static String getFirstOfYear(int yearIndex) {
		return format(offset(Calendar.YEAR, yearIndex), "yyyy") + "-01-01 00:00:00";
	}

	public static String getLastDayOfYear(int yearIndex) {
		// Every year ends on December 31, so only the year part comes from the calendar.
		return format(offset(Calendar.YEAR, yearIndex), "yyyy") + "-12-31 23:59:59";
	}

	public static String getYearTitle(int yearIndex) {
		return format(offset(Calendar.YEAR, yearIndex), "yyyy年");
	}
}
