/*
 * Task success listener that stores an l_2 handler and, on each result, passes both to the static
 * DeliveryChooseLocationActivity2.invokeLocationCallback. Its three getters hand this object to
 * OnSuccessListener.a, OnSuccessListener.b and OnSuccessListener.c for the gms, hmf and
 * Object-typed listener forms.
 */
package com.dalnevan.uae.activity;

import org.xms.g.tasks.OnSuccessListener;

import functions.l_2;

/**
 * Forwards task results to {@link DeliveryChooseLocationActivity2} together with the stored handler.
 */
public final class DeliveryLocationSuccessListener implements OnSuccessListener {
  /**
   * Handler given at construction; it is passed unchanged with every result.
   */
  public final l_2 resultHandler;

  public DeliveryLocationSuccessListener(l_2 resultHandler) {
    this.resultHandler = resultHandler;
  }

  @Override
  public com.google.android.gms.tasks.OnSuccessListener getGInstanceOnSuccessListener() {
    return OnSuccessListener.a(this);
  }

  @Override
  public com.huawei.hmf.tasks.OnSuccessListener getHInstanceOnSuccessListener() {
    return OnSuccessListener.b(this);
  }

  @Override
  public Object getZInstanceOnSuccessListener() {
    return OnSuccessListener.c(this);
  }

  @Override
  public final void onSuccess(Object result) {
    DeliveryChooseLocationActivity2.invokeLocationCallback(this.resultHandler, result);
  }
}
