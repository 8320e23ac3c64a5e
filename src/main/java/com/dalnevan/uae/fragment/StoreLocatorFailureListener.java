/*
 * Stateless failure listener that passes each exception to the static
 * StoreLocatorFragment.onStartLocationUpdatesFailed, without any fragment instance.
 */
package com.dalnevan.uae.fragment;

import org.xms.g.tasks.OnFailureListener;

public final class StoreLocatorFailureListener implements OnFailureListener {
   @Override
   public com.google.android.gms.tasks.OnFailureListener getGInstanceOnFailureListener() {
      return OnFailureListener.a(this);
   }

   @Override
   public com.huawei.hmf.tasks.OnFailureListener getHInstanceOnFailureListener() {
      return OnFailureListener.b(this);
   }

   @Override
   public final void onFailure(Exception exception) {
      StoreLocatorFragment.onStartLocationUpdatesFailed(exception);
   }
}
