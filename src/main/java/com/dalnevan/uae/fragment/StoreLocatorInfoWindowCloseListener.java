/*
 * Info-window close listener for the store map. Each Marker whose window closes is passed,
 * together with the StoreLocatorFragment captured at construction, to the fragment's static
 * closeStoreInfoWindow.
 */
package com.dalnevan.uae.fragment;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.Marker;

public final class StoreLocatorInfoWindowCloseListener implements ExtensionMap.OnInfoWindowCloseListener {
   public final StoreLocatorFragment fragment;

   public StoreLocatorInfoWindowCloseListener(StoreLocatorFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * The three getters pass this listener to static ExtensionMap.OnInfoWindowCloseListener helpers
    * and return their results, typed for the Google map, for the Huawei map, or as Object.
    */
   @Override
   public GoogleMap.OnInfoWindowCloseListener getGInstanceOnInfoWindowCloseListener() {
      return ExtensionMap.OnInfoWindowCloseListener.a(this);
   }

   @Override
   public HuaweiMap.OnInfoWindowCloseListener getHInstanceOnInfoWindowCloseListener() {
      return ExtensionMap.OnInfoWindowCloseListener.b(this);
   }

   @Override
   public Object getZInstanceOnInfoWindowCloseListener() {
      return ExtensionMap.OnInfoWindowCloseListener.c(this);
   }

   @Override
   public final void onInfoWindowClose(Marker marker) {
      StoreLocatorFragment.closeStoreInfoWindow(this.fragment, marker);
   }
}
