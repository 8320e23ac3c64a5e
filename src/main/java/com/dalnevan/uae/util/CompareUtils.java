/*
 * Static three-way comparators for sorting. Each returns -1, 0 or 1, except where it delegates to
 * String or Date ordering. The overloaded compare methods and compareDecimals only forward to the
 * typed versions, and nulls sort before non-null values.
 */
package com.dalnevan.uae.util;

import java.util.Date;

public class CompareUtils {

    /**
     * Every comparison with NaN is false, so a NaN on either side returns 1. Also, -0.0f and 0.0f
     * compare as equal.
     */
    public static int compareFloats(float a, float b) {
        if (a < b)
            return -1;
        else if (a == b)
            return 0;
        else
            return 1;
    }

    public static int compare(int a, int b) {
        return compareInts(a, b);
    }

    public static int compare(float a, float b) {
        return compareFloats(a, b);
    }

    public static int compare(String a, String b) {
        return compareStrings(a, b);
    }

    public static int compareDecimals(float a, float b) {
        return compareFloats(a, b);
    }

    public static int compareInts(int a, int b) {
        if (a < b)
            return -1;
        else if (a == b)
            return 0;
        else
            return 1;
    }

    public static int compareStrings(String a, String b) {
        // If exactly one side is null, the null sorts first, e.g. (null, "a") gives -1. Two nulls
        // give 0. Otherwise case is ignored, so ("abc", "ABC") gives 0 and the result is the raw
        // compareToIgnoreCase value, not clamped to -1/1.
        if (a == null ^ b == null)
            return a == null ? -1 : 1;
        else if (a == null)
            return 0;
        else
            return a.compareToIgnoreCase(b);
    }

    /**
     * Uses the same null ordering as compareStrings, then chronological order through
     * Date.compareTo.
     */
    public static int compareDates(Date a, Date b) {
        if (a == null ^ b == null)
            return a == null ? -1 : 1;
        else if (a == null)
            return 0;
        else
            return a.compareTo(b);

    }
}
