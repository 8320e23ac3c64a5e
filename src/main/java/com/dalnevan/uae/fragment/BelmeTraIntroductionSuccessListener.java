/*
 * Forwards a task success callback. When a task succeeds, onSuccess hands its result and the
 * stored Function1 to the static BelmeTraIntroductionFragment.invokeLocationCallback. The three
 * getters expose this same listener as the com.google.android.gms, com.huawei.hmf or Object
 * listener types that their return types declare.
 */
package com.dalnevan.uae.fragment;

import kotlin.jvm.functions.Function1;

import org.xms.g.tasks.OnSuccessListener;

/**
 * Success listener that passes the task result, together with the owner function, to
 * BelmeTraIntroductionFragment.invokeLocationCallback.
 */
public final class BelmeTraIntroductionSuccessListener implements OnSuccessListener  {
   public final Function1 owner;

   public BelmeTraIntroductionSuccessListener(Function1 owner) {
      this.owner = owner;
   }

   @Override
   public final void onSuccess(Object result) {
	   BelmeTraIntroductionFragment.invokeLocationCallback(this.owner, result);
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
   
}
