package com.dalnevan.uae.model;

import androidx.annotation.Nullable;

import java.text.DecimalFormat;

/**
 * Holds hours and minutes. Minutes above 59 carry into hours, and -1 marks a part that failed to
 * parse.
 */
public class TimeDuration {

    private int hours = -1;
    private int minutes = -1;
    /**
     * Pads each part to two digits, so 5 hours 7 minutes prints "05:07".
     */
    private DecimalFormat timeFormat = new DecimalFormat("00");

    /**
     * Base initializer
     *
     * @param hours   Int - The hours of this Time object
     * @param minutes Int - The minutes of this Time object
     */
    public TimeDuration(int hours, int minutes) {
        // Hours are set before minutes so the minute carry adds to them, e.g. (1, 75) gives 2:15.
        setHours(hours);
        setMinutes(minutes);
    }

    /**
     * Empty constructor for the class
     */
    public TimeDuration() {
        setHours(0);
        setMinutes(0);
    }

    /**
     * Checks if the given String is a valid Time String
     *
     * @param timeString String - The string containing the time information
     *                   in the format for example: hh:mm -> 12:30
     * @return True/false if the given String is a valid Time String
     */
    public static boolean isValidTimeString(String timeString) {
        // Only checks non-null, length above 2 and a colon. "1:2" passes and "12" fails; the
        // digits are not checked here.
        return timeString != null && timeString.length() > 2 && timeString.contains(":");
    }

    /**
     * Creates a new Time object containing the Time value of a String.
     * The string must be formatted in a recognizable way. Examples :
     * HH:MM -> 17:45
     * H:M -> 1:2
     *
     * @param timeString The String containing the time information
     * @return Time object created from the given String
     */
    @Nullable
    public static TimeDuration createTimeFromString(String timeString) {

        //The object to create
        TimeDuration returnTime = new TimeDuration();

        // Grab the values.
        String[] timeNumbers = null;

        if (isValidTimeString(timeString)) {
            // Splits on runs of ':' or '.', so "17:45" gives two parts and "1:30.5" gives three,
            // which returns null. "12:" yields one part because trailing empty strings are
            // dropped.
            timeNumbers = timeString.split("[:.]+");
        }

        // if null is returned we won't create the time object
        if (timeNumbers != null) {

            // Get from string -> in HH:MM format
            if (timeNumbers.length == 2) {

                // Now set the values in the new object
                returnTime.setHours(timeNumbers[0]);
                // Hours must be set first so an overflowing minute value carries onto them, e.g.
                // "1:90" becomes 2:30.
                returnTime.setMinutes(timeNumbers[1]);

            }
            // Get from string -> in HH only
            else if (timeNumbers.length == 1) {
                // Now set the values in the new object
                returnTime.setHours(timeNumbers[0]);
            } else {
                // more or less arguments are not accepted, return null
                return null;
            }
            return returnTime;
        } else {
            return null;
        }
    }

    /**
     * Return the number of hours
     *
     * @return Int - The number of hours
     */
    public int getHours() {
        return hours;
    }

    /**
     * Sets the number of hours of this time object
     *
     * @param hours Int - The number of hours of this Time object
     */
    public void setHours(int hours) {
        this.hours = hours;
    }

    /**
     * Sets the hours from a String object
     *
     * @param hours String - Containing the number of hours
     */
    private void setHours(String hours) {

        try {
            setHours(Integer.parseInt(hours));
        } catch (NumberFormatException e) {
            // A non-numeric part gives -1 instead of throwing. ":30" has an empty first part, so
            // hours become -1.
            setHours(-1);
        }

    }

    /**
     * Get the minutes from the Time object
     *
     * @return Int - The minutes from the Time object
     */
    public int getMinutes() {
        return minutes;
    }

    /**
     * Set the minutes from an int
     *
     * @param minutes Int - The number of minutes to set
     */
    public void setMinutes(int minutes) {

        // Only values above 59 carry, e.g. 150 adds 2 hours and keeps 30. Negative values are
        // stored unchanged.
        if (minutes > 59) {
            setHours(getHours() + (minutes / 60));
            this.minutes = minutes % 60;
        } else {
            this.minutes = minutes;
        }

    }

    /**
     * Set the minutes from a string
     *
     * @param minutes String - A string containing a parsable "Integer" value
     */
    private void setMinutes(String minutes) {

        try {
            setMinutes(Integer.parseInt(minutes));
        } catch (NumberFormatException e) {
            setMinutes(-1);
        }

    }

    /**
     * Subtraction method. Return null if the first time is not bigger than the second.
     *
     * @param biggerTime  Bigger amount of time
     * @param smallerTime Smaller amount of time
     * @return Time object with given subtraction or null if not possible
     */
    @Nullable
    public static TimeDuration subtract(TimeDuration biggerTime, TimeDuration smallerTime) {

        // return null if we cannot subtract one from the other
        if (biggerTime == null || !biggerTime.isBigger(smallerTime)) {
            return null;
        }

        // Get hours and minutes differences
        int hoursDiff = biggerTime.hours - smallerTime.getHours();
        int minutesDiff = biggerTime.minutes - smallerTime.getMinutes();

        // Check if we have a negative number in the minutes
        if (minutesDiff < 0) {
            // We're going to subtract one hour from the hours and get the added minutes to the minutes
            minutesDiff = 60 + minutesDiff;
            hoursDiff--;
        }

        return new TimeDuration(hoursDiff, minutesDiff);
    }

    public void increment(TimeDuration time) {
        // A null argument is ignored.
        if (time == null) return;
        // Hours are summed first so the minute carry lands on the total, e.g. 1:40 plus 0:30 gives
        // 2:10.
        setHours(hours + time.getHours());
        setMinutes(minutes + time.getMinutes());
    }

    /**
     * Check if time is higher than the other
     *
     * @param time the time to check
     * @return true if it is higher or false otherwise
     */
    public boolean isBigger(TimeDuration time) {
        // Compares hours first, then minutes, which is only meaningful with minutes already below
        // 60. Equal values give false, and a null argument throws.
        if (this.hours > time.getHours()) return true;
        return this.hours == time.getHours() && this.minutes > time.getMinutes();
    }

    /**
     * Check if time is lower that the other
     *
     * @param time the time to check
     * @return true if it is lower or false otherwise
     */
    public boolean isLower(TimeDuration time) {
        // Strict comparison, so equal values give false. A null argument throws.
        return this.hours < time.getHours() || (this.hours == time.getHours() && this.minutes < time.getMinutes());
    }

    /**
     * Returns the string representation of a Time object
     *
     * @return String - The value of the Time Object
     */
    @Override
    public String toString() {
        return timeFormat.format(hours) + ":" + timeFormat.format(minutes);
    }

}
