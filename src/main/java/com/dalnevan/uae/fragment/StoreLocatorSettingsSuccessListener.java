/*
 * Task success listener that casts the result to LocationSettingsResponse and hands it, together
 * with the captured StoreLocatorFragment, to the fragment's static onLocationSettingsResolved.
 */
package com.dalnevan.uae.fragment;

import org.xms.g.location.LocationSettingsResponse;
import org.xms.g.tasks.OnSuccessListener;

public final class StoreLocatorSettingsSuccessListener implements OnSuccessListener {
   public final StoreLocatorFragment fragment;

   public StoreLocatorSettingsSuccessListener(StoreLocatorFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * The three getters pass this listener to static OnSuccessListener helpers and return their
    * results, typed for Google, for Huawei, or as Object.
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
      // A result of any other type throws ClassCastException here; a null result passes the cast.
      StoreLocatorFragment.onLocationSettingsResolved(this.fragment, (LocationSettingsResponse)result);
   }
}
