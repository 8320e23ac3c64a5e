/*
 * Holds server timestamps as raw strings filled by Gson and converts the local one into a
 * java.util.Date, a Joda DateTime or a LocalTime, using the current time when it is absent.
 */
package com.dalnevan.uae.model;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;

public class ServerDateTime {

    @SerializedName("utc_date_time")
    private String utcDateTime;

    @SerializedName("local_date_time")
    private String localDateTime;

    public ServerDateTime() {

    }

    /**
     * Parses with pattern dd-MM-yyyy HH:mm:ss in the default time zone; a null string or a parse
     * failure yields the current time instead of throwing.
     */
    public Date getDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        Date parsed = null;
        if (localDateTime != null) {
            try {
                parsed = sdf.parse(localDateTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (parsed == null) {
            parsed = new Date();
        }
        return parsed;
    }

    public DateTime getDateTime() {
        // Unlike getDate, a malformed string throws Joda's IllegalArgumentException here; only
        // null falls back to now.
        return localDateTime == null ? new DateTime() : DateTime.parse(localDateTime, DateTimeFormat.forPattern("dd-MM-yyyy HH:mm:ss"));
    }

    public String getLocalDateTime() {
        return localDateTime;
    }

    public LocalTime getLocalTime() {
        // Parses the whole date-time string and keeps only its time of day; null gives the current
        // time.
        return localDateTime == null ? new LocalTime() : LocalTime.parse(localDateTime, DateTimeFormat.forPattern("dd-MM-yyyy HH:mm:ss"));
    }

    public String getUtcDateTime() {
        // Returned raw; nothing in this class parses it.
        return utcDateTime;
    }

}
