/*
 * Reads the installed app's version from the package manager and compares it with a configured
 * minimum to decide whether an update is required. compareVersions walks both dotted strings one
 * numeric element at a time. It stops at the first difference or when either string runs out of
 * dots. It then uses hasNonZeroRemainder to decide whether leftover trailing elements change the
 * result. The version name and version code lookups turn a missing package into an unchecked
 * RuntimeException.
 */
package com.dalnevan.uae.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;

public class AppVersionUtils {

    public static boolean isAppUpdateRequired() {

        String minAppVersion = BusinessConfigManager.getInstance().getConfig().getMinimumAppVersion();

        String currentAppVersion = AppVersionUtils.getVersionName(VirginApp.getInstance());

        // Only -1 means the installed version is older; equal or newer needs no update. For
        // example, current 1.9.2 against minimum 1.10.0 compares 9 with 10 and gives -1.
        return compareVersions(currentAppVersion, minAppVersion) == -1;
    }


    /**
     * Compare Version Strings
     *
     * @param str1 a string of ordinal numbers separated by decimal points.
     *             <p>
     *             example:
     *             "1.10.2" = 1.10.2
     *             "1.9.2.0" = 1.9.2
     *             "0.0.1" > "0.0.0"
     *             "0.0.1" = "0.0.1
     *             "0.0.1" < "0.1.2"
     *             "0.6.0" < "0.6.1"
     *             "1.0.0" > "0.1.2"
     *             "1.0.0" = "1.0.0"
     *             'Alpha12', 'Alpha21', '1.2.3Alpha2' are not supported.
     *             </p>
     * @param str2 a string of ordinal numbers separated by decimal points.
     * @return The result is a integer number.  -1 means str1 < str2, 1 means str1 > str2 and 0 means str1 = str2
     */
    public static int compareVersions(@NonNull final String str1, @NonNull final String str2) {
        //Easy detection of equality
        if (str1.equals(str2)) {
            return 0;
        }

        int str1StartOffset = 0;

        int str2StartOffset = 0;

        int comparison = 0;
        // Each pass parses the element between the current offset and the next dot. When indexOf
        // finds no dot it returns -1, and the substring then runs to the end of the string. A
        // non-numeric element makes Integer.parseInt throw NumberFormatException.
        while (comparison == 0) {
            int str1EndOffset = str1.indexOf('.', str1StartOffset);
            int str2EndOffset = str2.indexOf('.', str2StartOffset);

            int str1ElementValue = Integer.parseInt(
                    str1EndOffset < 0 ? str1.substring(str1StartOffset, str1.length()) : str1.substring(str1StartOffset, str1EndOffset)
            );
            int str2ElementValue = Integer.parseInt(
                    str2EndOffset < 0 ? str2.substring(str2StartOffset, str2.length()) : str2.substring(str2StartOffset, str2EndOffset)
            );

            // Integer.compareTo yields exactly -1, 0 or 1 here, so the method as a whole only ever
            // returns those three values.
            comparison = Integer.valueOf(str1ElementValue).compareTo(Integer.valueOf(str2ElementValue));
            // If a string had no further dot, its start offset becomes 0. The loop then exits, and
            // a larger start offset marks the string that still has elements left.
            str1StartOffset = str1EndOffset + 1;
            str2StartOffset = str2EndOffset + 1;
            // Stop once either string has no more dots; its last element has already been compared
            // above.
            if (str1EndOffset < 0 || str2EndOffset < 0) {
                break;
            }

        }

        if (comparison == 0) {
            if (str1StartOffset > str2StartOffset) {
                return hasNonZeroRemainder(str1, str1StartOffset) ? 1 : 0;
            } else if (str1StartOffset < str2StartOffset) {
                return hasNonZeroRemainder(str2, str2StartOffset) ? -1 : 0;
            }
        }
        return comparison;
    }

    /**
     * Returns true if the rest of the version string, from the given index on, holds anything other than zeros and dots.
     */
    private static boolean hasNonZeroRemainder(CharSequence str, int from) {
        for (int i = from; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c != '0' && c != '.') {
                return true;
            }
        }

        return false;
    }

    public static String getVersionDisplayText(Context context) {
        String currentVersion = getVersionName(context);

        // Appends the production suffix when UrlUtils.isConfigEnabled() is true and the UAT suffix
        // otherwise.
        return context.getString(R.string.label_version_prefix) + " " + currentVersion + (UrlUtils.isConfigEnabled() ? context.getString(R.string.label_version_production_suffix): context.getString(R.string.label_version_uat_suffix));
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the app's own package, so the checked exception is rethrown
            // unchecked rather than declared.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }
}
