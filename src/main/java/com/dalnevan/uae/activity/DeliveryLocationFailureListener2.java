/*
 * Failure listener tied to one DeliveryChooseLocationActivity2. On failure it passes that activity
 * and the exception to the static onLocationError, because a static handler cannot otherwise reach
 * the instance.
 */
package com.dalnevan.uae.activity;

import com.google.android.gms.tasks.g_2;

import org.xms.g.tasks.OnFailureListener;

public final class DeliveryLocationFailureListener2 implements OnFailureListener {
    public final DeliveryChooseLocationActivity2 activity;
    public DeliveryLocationFailureListener2(DeliveryChooseLocationActivity2 activity) { this.activity = activity; }
    @Override
    public g_2 getGInstanceOnFailureListener() { return OnFailureListener.a(this); }
    @Override
    public com.huawei.hmf.tasks.g_2 getHInstanceOnFailureListener() { return OnFailureListener.b(this); }
    @Override
    public final void onFailure(Exception e) {
        DeliveryChooseLocationActivity2.onLocationError(activity, e);
    }
}
