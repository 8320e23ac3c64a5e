/*
 * Forwards camera-move-started events from the ExtensionMap wrapper to the static
 * DeliveryChooseLocationActivity.handleCameraMoveStarted. Each reason code is sent unchanged,
 * paired with the activity stored at construction.
 */
package com.dalnevan.uae.activity;

import com.google.android.gms.maps.c_2;
import com.huawei.hms.maps.HuaweiMap;

import org.xms.g.maps.ExtensionMap;

public final class DeliveryCameraMoveListener implements ExtensionMap.OnCameraMoveStartedListener {
    public final DeliveryChooseLocationActivity activity;
    public DeliveryCameraMoveListener(DeliveryChooseLocationActivity activity) { this.activity = activity; }
    /**
     * Each of the three getters passes this listener to a static helper on the interface and
     * returns that helper's result unchanged.
     */
    @Override
    public c_2.g_2 getGInstanceOnCameraMoveStartedListener() { return ExtensionMap.OnCameraMoveStartedListener.a(this); }
    @Override
    public HuaweiMap.OnCameraMoveStartedListener getHInstanceOnCameraMoveStartedListener() { return ExtensionMap.OnCameraMoveStartedListener.b(this); }
    @Override
    public Object getZInstanceOnCameraMoveStartedListener() { return ExtensionMap.OnCameraMoveStartedListener.c(this); }
    @Override
    public final void onCameraMoveStarted(int reason) {
        DeliveryChooseLocationActivity.handleCameraMoveStarted(activity, reason);
    }
}
