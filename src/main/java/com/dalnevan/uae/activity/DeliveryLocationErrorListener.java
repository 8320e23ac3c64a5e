/*
 * Stateless failure listener that sends any exception the task reports straight to the static
 * DeliveryChooseLocationActivity2.onRequestUpdatesError, with no activity instance involved.
 */
package com.dalnevan.uae.activity;

import com.google.android.gms.tasks.g_2;

import org.xms.g.tasks.OnFailureListener;

public final class DeliveryLocationErrorListener implements OnFailureListener {
    @Override
    public g_2 getGInstanceOnFailureListener() { return OnFailureListener.a(this); }
    @Override
    public com.huawei.hmf.tasks.g_2 getHInstanceOnFailureListener() { return OnFailureListener.b(this); }
    @Override
    public final void onFailure(Exception e) {
        DeliveryChooseLocationActivity2.onRequestUpdatesError(e);
    }
}
