/*
 * Stateless success listener that casts the result to Void and passes it to the static
 * StoreLocatorFragment.onRemoveLocationUpdatesSucceeded.
 */
package com.dalnevan.uae.fragment;

import org.xms.g.tasks.OnSuccessListener;

public final class StoreLocatorVoidSuccessListener implements OnSuccessListener {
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
      // Only null or a Void instance gets through this cast; any other result throws
      // ClassCastException.
      StoreLocatorFragment.onRemoveLocationUpdatesSucceeded((Void)result);
   }
}
