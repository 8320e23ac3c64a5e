/*
 * The number list, the initial reserved number and the temporary number are held in static fields,
 * each loaded lazily from a JSON string in the default shared preferences on first read and
 * written back on each change. Queries such as the active number, MNP pending state, blocking
 * days, frozen and vanity checks read either the cached list or the SIM details supplied by
 * SimDetailsHelper. clearStoredNumbers wipes the list and the temporary number together with the
 * SIM state, but it leaves the initial reserved number. No method is synchronized, so concurrent
 * callers share these fields without locking.
 */
package com.dalnevan.uae.util;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.dalnevan.uae.domain.models.sim.SIMDetails;
import com.dalnevan.uae.model.MNPStatus;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.enums.RequestStatus;

import state.SimStateHolder;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Caches the client's numbers, the initial reserved number and the temporary
 * MNP number, and keeps them in shared preferences.
 */
public class NumberStore {

    static SIMDetails simDetails;
    private static NumberDetails initialReservedNumber;
    /**
     * Null means not loaded yet. Once loaded, this is the same list object that getClientNumbers
     * returns, so callers who edit that list change the cache directly.
     */
    private static ArrayList<NumberDetails> activeNumbers;
    private static NumberDetails temporaryNumber;

    public static void addNumber(NumberDetails numberDetails) {
        if (numberDetails == null) {
            return;
        }

        if (activeNumbers == null) {
            activeNumbers = new ArrayList<>();
        }
        // Removing an equal entry first and then appending moves it to the end, so it is never
        // stored twice and getLastNumber returns it.
        activeNumbers.remove(numberDetails);
        activeNumbers.add(numberDetails);
        saveClientNumbers(activeNumbers);
    }

    public static void clearStoredNumbers() {
        SharedPreferences.Editor prefsEdit = PrefsHelper.getDefaultPrefs().edit();
        // Putting null removes the key, so the next getClientNumbers starts with an empty list and
        // getTemporaryNumber returns null.
        prefsEdit.putString("PREF_CLIENT_NUMBERS", null);
        prefsEdit.putString("pref_temporary_number", null);
        prefsEdit.apply();
        activeNumbers = null;
        temporaryNumber = null;
        setSimDetails(null);
        SimStateHolder.INSTANCE.reset();
    }

    /**
     * Splits a value into its decimal digits, most significant first, so 405 gives [4, 0, 5]. A
     * minus sign fails to parse and its slot stays 0, so -42 gives [0, 4, 2].
     */
    public static int[] toDigits(int i) {
        String s = String.valueOf(i).trim();
        int length = s.length();
        int[] result = new int[length];
        for (int j = 0; j < length; j++) {
            try {
                result[j] = Integer.parseInt(String.valueOf(s.charAt(j)));
            } catch (NumberFormatException ignored) {
            }
        }
        return result;
    }

    public static String getFirstShortNumber() {

        ArrayList<NumberDetails> clientNumbers = getClientNumbers();

        // Null from getClientNumbers, which happens after a parse failure, is handled the same as
        // an empty list.
        if (clientNumbers != null && clientNumbers.size() > 0) {
            return clientNumbers.get(0).getMobileNumber().getShortNumber();
        } else {
            return null;
        }
    }

    @Nullable
    public static NumberDetails getActiveNumber() {

        ArrayList<NumberDetails> clientNumbers = getClientNumbers();

        if (clientNumbers != null && clientNumbers.size() > 0) {
            // A single stored number is returned whether or not it is activated. With several, the
            // first activated one in list order wins, and null comes back if none is activated.
            if (clientNumbers.size() == 1) {
                return clientNumbers.get(0);
            } else if (clientNumbers.size() > 1) {
                for (int i = 0; i < clientNumbers.size(); i++) {
                    if (clientNumbers.get(i) != null && clientNumbers.get(i).isActivated()) {
                        return clientNumbers.get(i);
                    }
                }
            }
        }

        return null;
    }

    public static int getBlockingDays() {
        // Returns 0 when there are no SIM details or no matching number details.
        if ((getSimDetails() != null) && (getSimDetails().findMatchingNumberDetails() != null)) {
            return getSimDetails().findMatchingNumberDetails().getBlockingStatusChangeDays();
        } else {
            return 0;
        }
    }

    public static NumberDetails getInitialReservedNumber() {
        if (initialReservedNumber == null) {
            String json = PrefsHelper.getDefaultPrefs().getString("pref_initial_reserved_number", null);
            if (json != null) {
                try {
                    initialReservedNumber = new Gson().fromJson(json, NumberDetails.class);
                } catch (Exception e) {
                    AppLogger.logException(e);
                }
            }
        }
        return initialReservedNumber;
    }

    public static NumberDetails getLastNumber() {
        if (activeNumbers != null && !activeNumbers.isEmpty()) {
            return activeNumbers.get(activeNumbers.size() - 1);
        } else {
            return null;
        }
    }

    @Nullable
    public static NumberDetails getTemporaryNumber() {
        if (temporaryNumber == null) {
            String json = PrefsHelper.getDefaultPrefs().getString("pref_temporary_number", null);
            if (json != null) {
                try {
                    temporaryNumber = new Gson().fromJson(json, NumberDetails.class);
                } catch (Exception e) {
                    AppLogger.logExceptionWithTag("Parsing tempNumber for MNP ", e);
                }
            }
        }
        return temporaryNumber;
    }

    public static SIMDetails getSimDetails() {
        return SimDetailsHelper.Companion.getCurrentSimDetails();
    }

    public static NumberDetails findInitialReserved() {
        if (getClientNumbers() == null || getClientNumbers().isEmpty()) {
            return null;
        }

        // Searches the client list for the flag, unlike getInitialReservedNumber, which reads its
        // own stored entry.
        for (NumberDetails nd : getClientNumbers()) {
            if (nd.isInitialReserved()) {
                return nd;
            }
        }

        return null;
    }

    public static ArrayList<NumberDetails> getClientNumbers() {

        // There are three outcomes. No stored JSON gives a new empty list, and valid JSON gives
        // the parsed array. Malformed JSON is logged and leaves null, so callers must check for
        // null, and the next call tries again.
        if (activeNumbers == null) {
            String json = PrefsHelper.getDefaultPrefs().getString("PREF_CLIENT_NUMBERS", null);
            if (json != null) {
                try {
                    NumberDetails[] numbers = new Gson().fromJson(json, NumberDetails[].class);
                    // Copying into an ArrayList makes the list resizable, which addNumber and
                    // removeNumber need.
                    activeNumbers = new ArrayList<>(Arrays.asList(numbers));
                } catch (Exception e) {
                    AppLogger.logException(e);
                }
            } else {
                activeNumbers = new ArrayList<>();
            }
        }

        return activeNumbers;
    }

    public static boolean isActiveNumberMnpPending() {
        return isMnpPending(getActiveNumber());
    }

    // Pending while no status has reached a final state (completed, rejected or failed to submit).
    public static boolean isMnpPending(NumberDetails numberDetails) {
        if (numberDetails == null
                || numberDetails.getMnpDetails() == null
                || numberDetails.getMnpDetails().getStatuses() == null) {
            // Missing MNP details or a missing status list count as not pending.
            return false;
        }

        // One final status anywhere in the list ends the check with false. An empty status list
        // therefore reports pending.
        for (MNPStatus status : numberDetails.getMnpDetails().getStatuses()) {
            if (status.getStatus() == RequestStatus.COMPLETED
                    || status.getStatus() == RequestStatus.REJECTED
                    || status.getStatus() == RequestStatus.FAILED_TO_SUBMIT) {
                return false;
            }

        }

        return true;
    }

    public static boolean isSubscriptionActiveUnderWeek() {
        // Requires an active subscription whose blocking-status-change days are at most 7, so 7
        // passes and 8 fails. Missing SIM details give false.
        return getSimDetails() != null
                && getSimDetails().findMatchingNumberDetails() != null
                && getSimDetails().findMatchingNumberDetails().isSubscriptionActive()
                && getSimDetails().findMatchingNumberDetails().getBlockingStatusChangeDays() <= 7;
    }

    public static boolean isFrozen() {
        return getSimDetails() != null
                && getSimDetails().findMatchingNumberDetails() != null
                && getSimDetails().findMatchingNumberDetails().isSubscriptionFrozen();
    }

    public static boolean hasVanityPlan() {
        if (getSimDetails() != null
                && getSimDetails().findMatchingNumberDetails() != null
                && getSimDetails().findMatchingNumberDetails().getVanityLevel() != null) {
            // Only DIAMOND, PLATINUM and SILVER_PLUS count. Any other level, or none, gives false.
            switch (getSimDetails().findMatchingNumberDetails().getVanityLevel()) {
                case DIAMOND:
                case PLATINUM:
                case SILVER_PLUS:
                    return true;
            }
        }

        return false;
    }

    public static boolean removeNumber(NumberDetails numberDetails) {
        if (activeNumbers == null || activeNumbers.isEmpty()) {
            return false;
        }

        // The list is saved even when nothing was removed. The result says whether an equal entry
        // was found.
        boolean retValue = activeNumbers.remove(numberDetails);
        saveClientNumbers(activeNumbers);
        return retValue;
    }

    public static void setTemporaryNumber(@Nullable NumberDetails number) {
        // The cache is updated before serializing. If toJson throws, the cache holds the new value
        // while preferences keep the old one, and null removes the stored key.
        temporaryNumber = number;
        if (number != null) {
            try {
                String json = new Gson().toJson(number);
                PrefsHelper.getDefaultPrefs().edit().putString("pref_temporary_number", json).apply();
            } catch (Exception e) {
                AppLogger.logExceptionWithTag("Saving tempNumber for MNP ", e);
            }
        } else {
            PrefsHelper.getDefaultPrefs().edit().putString("pref_temporary_number", null).apply();
        }
    }

    public static NumberDetails findMatchingNumber(
            @NonNull NumberDetails number,
            @NonNull ArrayList<NumberDetails> numbers) {
        // Compares the full mobile number strings rather than using equals, and the first match
        // wins. Both the given number and every listed entry need a mobile number set.
        for (NumberDetails numberDetails : numbers) {
            if (numberDetails.getMobileNumber().getNumber().equals(number.getMobileNumber().getNumber())) {
                return numberDetails;
            }
        }

        return null;
    }

    public static void setInitialReservedNumber(@Nullable NumberDetails number) {
        // Follows the same order as setTemporaryNumber: the cache is set first, and a
        // serialization failure is logged with preferences left unchanged.
        initialReservedNumber = number;
        if (number != null) {
            try {
                String json = new Gson().toJson(number);
                PrefsHelper.getDefaultPrefs().edit().putString("pref_initial_reserved_number", json).apply();
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        } else {
            PrefsHelper.getDefaultPrefs().edit().putString("pref_initial_reserved_number", null).apply();
        }
    }

    public static void setSimDetails(SIMDetails simDetails1) {
        simDetails = simDetails1;
    }

    public static void saveClientNumbers(ArrayList<NumberDetails> numbers) {
        // Caches the given list object itself, so later changes the caller makes to it show
        // through the cache. Null clears both the cache and the stored key.
        activeNumbers = numbers;
        if (numbers != null) {
            try {
                String json = new Gson().toJson(numbers);
                PrefsHelper.getDefaultPrefs().edit().putString("PREF_CLIENT_NUMBERS", json).apply();
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        } else {
            PrefsHelper.getDefaultPrefs().edit().putString("PREF_CLIENT_NUMBERS", null).apply();
        }
    }
}
