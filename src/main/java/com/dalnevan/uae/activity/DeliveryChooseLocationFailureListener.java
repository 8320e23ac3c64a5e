/*
 * Task failure listener that passes each exception to the static
 * DeliveryChooseLocationActivity.onRemoveUpdatesFailure. Its two getters hand this object to
 * OnFailureListener.a and OnFailureListener.b for the gms and hmf listener types.
 */
package com.dalnevan.uae.activity;

import org.xms.g.tasks.OnFailureListener;

/**
 * Forwards task failures to {@link DeliveryChooseLocationActivity}.
 */
public final class DeliveryChooseLocationFailureListener implements OnFailureListener {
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
    DeliveryChooseLocationActivity.onRemoveUpdatesFailure(e);
  }
}
