package com.dalnevan.uae;

import android.app.PendingIntent;
import android.telephony.euicc.DownloadableSubscription;
import android.telephony.euicc.EuiccManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEuiccManager;

/** The device's eSIM service: keeps the profile the app asks it to download and the callback it answers on. */
@Implements(EuiccManager.class)
public class DeviceEuicc extends ShadowEuiccManager {
    static DownloadableSubscription download;
    static PendingIntent callback;

    @Implementation
    protected void downloadSubscription(DownloadableSubscription subscription, boolean switchAfterDownload, PendingIntent callbackIntent) {
        download = subscription;
        callback = callbackIntent;
    }
}
