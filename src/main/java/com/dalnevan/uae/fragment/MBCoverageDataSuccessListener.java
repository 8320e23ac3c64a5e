/*
 * Task success listener that passes the task result, uncast, together with the ValueHandler
 * captured at construction, to MBCoverageFragment.invokeStopCallback.
 */
package com.dalnevan.uae.fragment;

import functions.ValueHandler;

import org.xms.g.tasks.OnSuccessListener;

public final class MBCoverageDataSuccessListener implements OnSuccessListener {
   public final ValueHandler state;

   public MBCoverageDataSuccessListener(ValueHandler state) {
      this.state = state;
   }

   /**
    * The three getters hand this listener to static OnSuccessListener helpers and return their
    * results, typed as the Google task listener, as the Huawei task listener, or as Object.
    */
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
      MBCoverageFragment.invokeStopCallback(this.state, result);
   }
}
