/*
 * Converts between Calendar values and three string forms: "yyyy-MM-dd HH:mm" for local storage,
 * "yyyyMMdd" for server dates, and a Chinese year-month-day display form. All methods share the
 * static formatters.
 */
package com.lanronex.flower.cdc.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CDCDateUtil {
	static SimpleDateFormat dateformat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");
	static SimpleDateFormat dateformat4server = new SimpleDateFormat("yyyyMMdd");
	static SimpleDateFormat dateformatYMD_chinese = new SimpleDateFormat(
			"yyyy年MM月dd日");

	public static String getStandradDate(int year, int month, int day, int hour,
			int minute) {
		Calendar calendarNow = Calendar.getInstance();
		// Callers pass a 1-based month, while Calendar months are 0-based, so month 3 becomes 2.
		// Seconds keep the current time's value but are not in the output.
		calendarNow.set(year, month - 1, day, hour, minute);
		Date d1 = new Date(calendarNow.getTimeInMillis());
		return dateformat.format(d1);
	}

	public static String getStandradDate(Calendar calendarNow) {
		Date d1 = new Date(calendarNow.getTimeInMillis());
		return dateformat.format(d1);
	}

	public static String getStandradDateNow() {
		Calendar calendarNow = Calendar.getInstance();
		Date d1 = new Date(calendarNow.getTimeInMillis());
		return dateformat.format(d1);
	}

	/**
	 * A null or unparsable string yields the current time instead of an error.
	 */
	public static Calendar getCalendarFromSTDDateString(String stdDate) {
		Calendar calendarNow = Calendar.getInstance();
		if (stdDate != null) {
			try {
				calendarNow.setTime(dateformat.parse(stdDate));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		return calendarNow;
	}

	/**
	 * get Calendar form the Server time String
	 */
	public static Calendar getCalendarFromServerDateString(String stdDate) {
		// An unparsable server string leaves the current time in place.
		Calendar calendarNow = Calendar.getInstance();

		try {
			calendarNow.setTime(dateformat4server.parse(stdDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return calendarNow;
	}

	/**
	 * Returns "" for null or unparsable input. Otherwise it keeps only year, month and day from
	 * the storage format.
	 */
	public static String getYMDfromSTDDate(String standrad) {
		String result = "";
		if (standrad == null) {
			result = "";
		} else {
			try {
				Date date = dateformat.parse(standrad);
				result = dateformatYMD_chinese.format(date);
			} catch (ParseException e) {
				e.printStackTrace();
				result = "";
			}
		}
		return result;
	}
}
