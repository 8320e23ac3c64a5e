/*
 * Task failure listener bound to one DeliveryChooseLocationActivity2. Each exception goes,
 * together with that activity, to the static onRemoveLocationError. The gms and hmf getters pass
 * this object to OnFailureListener.a and OnFailureListener.b.
 */
package com.dalnevan.uae.activity;

import org.xms.g.tasks.OnFailureListener;

/**
 * Failure listener that delegates error handling to the activity.
 */
public final class DeliveryLocationFailureListener implements OnFailureListener {
  /**
   * Activity given at construction; it is passed with every exception to the static handler.
   */
  public final DeliveryChooseLocationActivity2 activity;

  public DeliveryLocationFailureListener(DeliveryChooseLocationActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public com.google.android.gms.tasks.OnFailureListener getGInstanceOnFailureListener() {
    return OnFailureListener.a(this);
  }

  @Override
  public com.huawei.hmf.tasks.OnFailureListener getHInstanceOnFailureListener() {
    return OnFailureListener.b(this);
  }

  @Override
  public final void onFailure(Exception e) {
    DeliveryChooseLocationActivity2.onRemoveLocationError(this.activity, e);
  }
}
