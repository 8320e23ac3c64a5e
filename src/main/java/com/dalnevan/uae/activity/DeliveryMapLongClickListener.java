/*
 * Sends long presses on the map to the static DeliveryChooseLocationActivity.selectLocation,
 * passing the stored activity and the pressed LatLng unchanged.
 */
package com.dalnevan.uae.activity;

import com.google.android.gms.maps.c_2;
import com.huawei.hms.maps.HuaweiMap;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.LatLng;

public final class DeliveryMapLongClickListener implements ExtensionMap.OnMapLongClickListener {
    public final DeliveryChooseLocationActivity activity;
    public DeliveryMapLongClickListener(DeliveryChooseLocationActivity activity) { this.activity = activity; }
    /**
     * Each of the three getters hands this listener to a static
     * ExtensionMap.OnMapLongClickListener helper and returns its result, one getter per return
     * type the wrapper declares.
     */
    @Override
    public c_2.p_2 getGInstanceOnMapLongClickListener() { return ExtensionMap.OnMapLongClickListener.a(this); }
    @Override
    public HuaweiMap.OnMapLongClickListener getHInstanceOnMapLongClickListener() { return ExtensionMap.OnMapLongClickListener.b(this); }
    @Override
    public Object getZInstanceOnMapLongClickListener() { return ExtensionMap.OnMapLongClickListener.c(this); }
    @Override
    public final void onMapLongClick(LatLng latLng) {
        DeliveryChooseLocationActivity.selectLocation(activity, latLng);
    }
}
