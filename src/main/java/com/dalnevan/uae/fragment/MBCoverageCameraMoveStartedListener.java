/*
 * Camera-move-started listener for the coverage map. Each time a camera move starts, it forwards
 * the reason code, together with the MBCoverageFragment captured at construction, to the
 * fragment's static stopTrackingOnCameraMove.
 */
package com.dalnevan.uae.fragment;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.xms.g.maps.ExtensionMap;

public final class MBCoverageCameraMoveStartedListener implements ExtensionMap.OnCameraMoveStartedListener {
   public final MBCoverageFragment fragment;

   public MBCoverageCameraMoveStartedListener(MBCoverageFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Each of the three getters passes this listener to a static helper of
    * ExtensionMap.OnCameraMoveStartedListener and returns the result, typed for the Google map,
    * for the Huawei map, or as Object.
    */
   @Override
   public GoogleMap.OnCameraMoveStartedListener getGInstanceOnCameraMoveStartedListener() {
      return ExtensionMap.OnCameraMoveStartedListener.a(this);
   }

   @Override
   public HuaweiMap.OnCameraMoveStartedListener getHInstanceOnCameraMoveStartedListener() {
      return ExtensionMap.OnCameraMoveStartedListener.b(this);
   }

   @Override
   public Object getZInstanceOnCameraMoveStartedListener() {
      return ExtensionMap.OnCameraMoveStartedListener.c(this);
   }

   @Override
   public final void onCameraMoveStarted(int reason) {
      // The reason int is passed on unchanged, so what each value means is left to the fragment.
      MBCoverageFragment.stopTrackingOnCameraMove(this.fragment, reason);
   }
}
