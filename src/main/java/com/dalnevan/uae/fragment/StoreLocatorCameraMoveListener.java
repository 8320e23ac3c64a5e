/*
 * Camera-move listener for the store map that calls the static
 * StoreLocatorFragment.stopTrackingLocation on the captured fragment for every camera move
 * callback.
 */
package com.dalnevan.uae.fragment;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.xms.g.maps.ExtensionMap;

public final class StoreLocatorCameraMoveListener implements ExtensionMap.OnCameraMoveListener {
   public final StoreLocatorFragment fragment;

   public StoreLocatorCameraMoveListener(StoreLocatorFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * The three getters pass this listener to static ExtensionMap.OnCameraMoveListener helpers and
    * return their results, typed for the Google map, for the Huawei map, or as Object.
    */
   @Override
   public GoogleMap.OnCameraMoveListener getGInstanceOnCameraMoveListener() {
      return ExtensionMap.OnCameraMoveListener.a(this);
   }

   @Override
   public HuaweiMap.OnCameraMoveListener getHInstanceOnCameraMoveListener() {
      return ExtensionMap.OnCameraMoveListener.b(this);
   }

   @Override
   public Object getZInstanceOnCameraMoveListener() {
      return ExtensionMap.OnCameraMoveListener.c(this);
   }

   @Override
   public final void onCameraMove() {
      // No move data is forwarded, so the fragment is the only context this call receives.
      StoreLocatorFragment.stopTrackingLocation(this.fragment);
   }
}
