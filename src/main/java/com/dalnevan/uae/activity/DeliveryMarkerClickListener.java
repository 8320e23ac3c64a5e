/*
 * Sends marker clicks to the static DeliveryChooseLocationActivity.handleMarkerClick with the
 * stored activity. Its boolean goes back to the map wrapper unchanged, so that method alone
 * decides whether the click counts as handled.
 */
package com.dalnevan.uae.activity;

import com.google.android.gms.maps.c_2;
import com.huawei.hms.maps.HuaweiMap;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.Marker;

public final class DeliveryMarkerClickListener implements ExtensionMap.OnMarkerClickListener {
    public final DeliveryChooseLocationActivity activity;
    public DeliveryMarkerClickListener(DeliveryChooseLocationActivity activity) { this.activity = activity; }
    /**
     * Each of the three getters passes this listener to a static helper on
     * ExtensionMap.OnMarkerClickListener and returns its result.
     */
    @Override
    public c_2.q getGInstanceOnMarkerClickListener() { return ExtensionMap.OnMarkerClickListener.a(this); }
    @Override
    public HuaweiMap.OnMarkerClickListener getHInstanceOnMarkerClickListener() { return ExtensionMap.OnMarkerClickListener.b(this); }
    @Override
    public Object getZInstanceOnMarkerClickListener() { return ExtensionMap.OnMarkerClickListener.c(this); }
    @Override
    public final boolean onMarkerClick(Marker marker) {
        return DeliveryChooseLocationActivity.handleMarkerClick(activity, marker);
    }
}
