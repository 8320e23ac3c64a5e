/*
 * Task success listener that passes the uncast result and the Kotlin one-argument function
 * captured at construction to SignUpIDTypeSelectionFragment.invokeLocationCallback.
 */
package com.dalnevan.uae.fragment;

import kotlin.jvm.functions.Function1;

import org.xms.g.tasks.OnSuccessListener;

public final class SignUpIDTypeSuccessListener implements OnSuccessListener {
   /**
    * This class never calls the function itself; it only hands the function to
    * invokeLocationCallback together with each result.
    */
   public final Function1 state;

   public SignUpIDTypeSuccessListener(Function1 state) {
      this.state = state;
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
      SignUpIDTypeSelectionFragment.invokeLocationCallback(this.state, result);
   }
}
