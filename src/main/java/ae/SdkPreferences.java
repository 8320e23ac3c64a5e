/*
 * Lazily opens one SharedPreferences file named "ucs.sdk" and caches it in a static field. Every
 * read and write helper goes through getPreferences, so the Context given on the first call
 * decides where the file lives, and later Context arguments are ignored.
 */
package ae;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class SdkPreferences {
    /**
     * Null until the first getPreferences call; it is public, so other code can read or replace
     * it.
     */
    public static SharedPreferences preferences;

    public static synchronized SharedPreferences getPreferences(Context context) {
        SharedPreferences sharedPreferences;
        synchronized (SdkPreferences.class) {
            if (preferences == null) {
                // From API 24 the file lives in device-protected storage, which Android makes
                // readable before the user first unlocks the device.
                if (Build.VERSION.SDK_INT >= 24) {
                    sharedPreferences = context.createDeviceProtectedStorageContext().getSharedPreferences("ucs.sdk", 0);
                } else {
                    sharedPreferences = context.getApplicationContext().getSharedPreferences("ucs.sdk", 0);
                }
                preferences = sharedPreferences;
            }
            sharedPreferences = preferences;
        }
        return sharedPreferences;
    }

    public static int readInt(String str, int i, Context context) {
        return getPreferences(context).getInt(str, i);
    }

    public static long readLong(String str, long j, Context context) {
        return getPreferences(context).getLong(str, j);
    }

    public static String readString(String str, String str2, Context context) {
        return getPreferences(context).getString(str, str2);
    }

    public static void writeInt(String str, int i, Context context) {
        getPreferences(context).edit().putInt(str, i).apply();
    }

    public static void writeLong(String str, long j, Context context) {
        getPreferences(context).edit().putLong(str, j).apply();
    }

    public static void writeString(String str, String str2, Context context) {
        getPreferences(context).edit().putString(str, str2).apply();
    }
}
