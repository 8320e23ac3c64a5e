/*
 * Info-window click listener for the store map. Each clicked Marker, together with the
 * StoreLocatorFragment captured at construction, goes to the fragment's static openMarkerInMaps.
 */
package com.dalnevan.uae.fragment;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.Marker;

public final class StoreLocatorInfoWindowClickListener implements ExtensionMap.OnInfoWindowClickListener {
   public final StoreLocatorFragment fragment;

   public StoreLocatorInfoWindowClickListener(StoreLocatorFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * The three getters pass this listener to static ExtensionMap.OnInfoWindowClickListener helpers
    * and return their results, typed for the Google map, for the Huawei map, or as Object.
    */
   @Override
   public GoogleMap.OnInfoWindowClickListener getGInstanceOnInfoWindowClickListener() {
      return ExtensionMap.OnInfoWindowClickListener.a(this);
   }

   @Override
   public HuaweiMap.OnInfoWindowClickListener getHInstanceOnInfoWindowClickListener() {
      return ExtensionMap.OnInfoWindowClickListener.b(this);
   }

   @Override
   public Object getZInstanceOnInfoWindowClickListener() {
      return ExtensionMap.OnInfoWindowClickListener.c(this);
   }

   @Override
   public final void onInfoWindowClick(Marker marker) {
      StoreLocatorFragment.openMarkerInMaps(this.fragment, marker);
   }
}
