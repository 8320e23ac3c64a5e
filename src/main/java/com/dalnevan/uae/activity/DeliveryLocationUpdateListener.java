/*
 * Success listener that passes its stored l_2 value and the untyped task result to the static
 * DeliveryChooseLocationActivity2.invokeRemoveCallback. It differs from the address listener only
 * in that target.
 */
package com.dalnevan.uae.activity;

import com.google.android.gms.tasks.h_2;

import org.xms.g.tasks.OnSuccessListener;

import functions.l_2;

public final class DeliveryLocationUpdateListener implements OnSuccessListener {
    public final l_2 delegate;
    public DeliveryLocationUpdateListener(l_2 delegate) { this.delegate = delegate; }
    /**
     * Each of the three getters passes this object to a static OnSuccessListener helper and
     * returns its result.
     */
    @Override
    public h_2 getGInstanceOnSuccessListener() { return OnSuccessListener.a(this); }
    @Override
    public com.huawei.hmf.tasks.h_2 getHInstanceOnSuccessListener() { return OnSuccessListener.b(this); }
    @Override
    public Object getZInstanceOnSuccessListener() { return OnSuccessListener.c(this); }
    @Override
    public final void onSuccess(Object location) {
        DeliveryChooseLocationActivity2.invokeRemoveCallback(delegate, location);
    }
}
