/*
 * Checks EsimUtils.isEsimSupported against Robolectric shadows of the package manager and
 * EuiccManager. It flips one condition at a time, so each false result has a single cause: the
 * manager disabled, then the eUICC feature missing.
 */
package com.dalnevan.uae.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.euicc.EuiccManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EsimUtilsTest {

    @Test
    public void esimNeedsBothTheFeatureAndAnEnabledManager() {
        Context context = RuntimeEnvironment.getApplication();
        EuiccManager euicc = (EuiccManager) context.getSystemService(Context.EUICC_SERVICE);

        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_EUICC, true);
        shadowOf(euicc).setIsEnabled(false);
        assertFalse(EsimUtils.isEsimSupported(context));

        shadowOf(euicc).setIsEnabled(true);
        assertTrue(EsimUtils.isEsimSupported(context));

        // The manager stays enabled here, so this false comes from the missing feature alone.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_EUICC, false);
        assertFalse(EsimUtils.isEsimSupported(context));
    }
}
