/*
 * Formats a Date as year-month-day text with 24-hour time, using the default time zone.
 */
package com.healthcare.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UtilTooth {

	/**
	 * 时间转换成 "yyyy-MM-dd HH:mm:ss"
	 */
	public static String dateTimeChange(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}
}
