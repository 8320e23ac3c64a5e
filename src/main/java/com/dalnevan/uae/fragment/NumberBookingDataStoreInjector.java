/*
 * Sets the dataStoreManager field of a NumberBookingDeviceSelectionCrossroadsFragment directly, so
 * that field must stay reachable from this package.
 */
package com.dalnevan.uae.fragment;

import app.datastore.DataStoreManager;

public final class NumberBookingDataStoreInjector {

    public static void injectDataStoreManager(NumberBookingDeviceSelectionCrossroadsFragment fragment,
                                       DataStoreManager dataStoreManager) {
        fragment.dataStoreManager = dataStoreManager;
    }
}
