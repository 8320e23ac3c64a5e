package com.dalnevan.uae.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.StringRes;

import com.dalnevan.uae.domain.models.config.BusinessConfig;

import org.joda.time.LocalTime;

/**
 * Utility class to hold the delivery ID and check delivery time windows...
 */
public final class DeliveryUtils {
    /**
     * Holds the current delivery ID...
     */
    private static String deliveryId;

    /**
     * Resets all static data in this class...
     */
    public static void reset() {
        // Clearing the delivery ID is the only static state reset here.
        clearDeliveryId();
    }

    /**
     * Clears the delivery ID from sharedPrefs and from memory...
     */
    /** Keeps the delivery address the tracking screen last showed. */
    public static void saveDeliveryAddress(String address) {
        PrefsHelper.getDefaultPrefs().edit().putString("PREF_DELIVERY_ADDRESS", address).apply();
    }

    public static void clearDeliveryId() {
        // apply() writes to disk in the background, unlike the commit() in setDeliveryId.
        PrefsHelper.getDefaultPrefs().edit().putString("PREF_DELIVERY_ID", null).apply();
        deliveryId = null;
    }

    /**
     * Formats two strings into a string resource...
     */
    public static String formatString(Context context, String pickupTime, String returnTime, @StringRes int format) {
        // pickupTime fills the first placeholder of the format and returnTime the second.
        return context.getString(format, pickupTime, returnTime);
    }

    /**
     * Formats the video verification start and closing hours into a string resource...
     */
    public static String getStringWithConfigValues(Context context, @StringRes int format) {
        BusinessConfig config = BusinessConfigManager.getInstance().getConfig();
        // The format needs two placeholders: start hour first, closing hour second.
        return context.getString(format, config.getVideoVerificationStartingHour(), config.getVideoVerificationClosingHour());
    }

    /**
     * Parses the start and end times and checks whether now lies within that range...
     */
    private static boolean isTimeInRange(String startTime, String endTime) {
        LocalTime now = DateProvider.getInstance().getLocalTime();
        // Both strings are parsed before the equality check, so malformed input throws even when
        // the two strings match.
        LocalTime start = LocalTime.parse(startTime);
        LocalTime end = LocalTime.parse(endTime);

        //short-circuit: startTime==endTime, always false...
        if (startTime.equals(endTime)) {
            return false;
        }

        //case: NO midnight crossing, usual check...
        if (start.isBefore(end)) {
            // Inclusive at both ends: now equal to start or end gives true.
            return !now.isBefore(start) && !now.isAfter(end);
        }

        //case: midnight crossed, do reversal...
        return !(now.isAfter(end) && now.isBefore(start));
    }

    /**
     * Returns true if {@link BusinessConfig#getDeliveryStart()} <= now <= {@link BusinessConfig#getDeliveryEnd()}
     * or if the delivery time check is disabled...
     */
    public static boolean isPickupTimeValid() {
        final BusinessConfig config = BusinessConfigManager.getInstance().getConfig();
        if (!config.isDeliveryTimeCheckEnabled()) {
            return true;
        }

        //also allow for scenario where start==end
        if (config.getDeliveryStart().equals(config.getDeliveryEnd())) {
            return true;
        }

        return isTimeInRange(config.getDeliveryStart(), config.getDeliveryEnd());
    }

    /**
     * Returns true if {@link BusinessConfig#getVideoVerificationStartHour()} <= now <= {@link BusinessConfig#getVideoVerificationClosingHour()}
     */
    public static boolean isReturnTimeValid() {
        final BusinessConfig config = BusinessConfigManager.getInstance().getConfig();

        //also allow for scenario where start==end
        if (config.getVideoVerificationStartingHour().equals(config.getVideoVerificationClosingHour())) {
            return true;
        }

        return isTimeInRange(config.getVideoVerificationStartingHour(), config.getVideoVerificationClosingHour());
    }

    /**
     * Sets the delivery ID...
     */
    public static void setDeliveryId(String deliveryId) {
        DeliveryUtils.deliveryId = deliveryId;

        //update the shared prefs...
        final SharedPreferences sharedPrefs = PrefsHelper.getDefaultPrefs();
        // The in-memory value is set first; commit() then writes synchronously on the calling
        // thread.
        sharedPrefs.edit().putString("PREF_DELIVERY_ID", deliveryId).commit();
    }

    private DeliveryUtils() {

    }

}
