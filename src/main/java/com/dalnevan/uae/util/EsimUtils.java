/*
 * Reports whether the device can use an eSIM. Below Android 9 (API 28) the answer is always false.
 * From API 28 on, it needs both the eUICC telephony feature and an enabled EuiccManager service.
 */
package com.dalnevan.uae.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.euicc.EuiccManager;

public class EsimUtils {

    public static boolean isEsimSupported(Context context) {
        boolean eSimSupported = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            boolean hasFeature = context
                    .getPackageManager()
                    .hasSystemFeature(PackageManager.FEATURE_TELEPHONY_EUICC);

            EuiccManager euiccManager =
                    (EuiccManager) context.getSystemService(Context.EUICC_SERVICE);
            // A missing service counts as unavailable instead of causing a null dereference.
            final boolean isAvailable = euiccManager != null && euiccManager.isEnabled();

            eSimSupported = hasFeature && isAvailable;
        }
        return eSimSupported;
    }

}
