/*
 * Holds a pair of date-time strings read by Gson and turns the local one into a java.util.Date, a
 * Joda DateTime or a Joda LocalTime. All three use the same day-month-year, 24-hour pattern and
 * fall back to the current moment when the string is absent.
 */
package com.dalnevan.uae.model;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;

public class DateTimeInfo {

	@SerializedName("utc_date_time")
	private String utcDateTime;

	@SerializedName("local_date_time")
	private String localDateTime;

	public Date getDate() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		Date result = null;
		try {
			if (this.localDateTime != null) {
				result = dateFormat.parse(this.localDateTime);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Null or unparseable input yields the current time, so callers never get null.
		return result != null ? result : new Date();
	}

	public DateTime getDateTime() {
		// A string that does not match the pattern raises Joda's parse exception instead of
		// falling back.
		return localDateTime == null ? new DateTime() : DateTime.parse(this.localDateTime, DateTimeFormat.forPattern("dd-MM-yyyy HH:mm:ss"));
	}

	public String getLocalDateTime() {
		return localDateTime;
	}

	public LocalTime getLocalTime() {
		// Only the time fields are kept, so a string ending in 14:30:00 gives 14:30.
		return localDateTime == null ? new LocalTime() : LocalTime.parse(this.localDateTime, DateTimeFormat.forPattern("dd-MM-yyyy HH:mm:ss"));
	}

	public String getUtcDateTime() {
		return utcDateTime;
	}
}
