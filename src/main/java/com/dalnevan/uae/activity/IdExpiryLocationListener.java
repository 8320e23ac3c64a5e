/*
 * Success listener holding an IdExpiryActivity and a LoadingDialog, which it passes together with
 * the fetched location to the static IdExpiryActivity.onLocationFetched.
 */
package com.dalnevan.uae.activity;

import android.location.Location;

import com.google.android.gms.tasks.h_2;

import org.xms.g.tasks.OnSuccessListener;

import dialogs.LoadingDialog;

public final class IdExpiryLocationListener implements OnSuccessListener {
   public final IdExpiryActivity activity;
   public final LoadingDialog helper;

   public IdExpiryLocationListener(IdExpiryActivity idExpiryActivity, LoadingDialog dialogHelper) {
      this.activity = idExpiryActivity;
      this.helper = dialogHelper;
   }

   /**
    * Each of the three getters passes this object to a static OnSuccessListener helper.
    */
   @Override
   public h_2 getGInstanceOnSuccessListener() {
      return OnSuccessListener.a(this);
   }

   @Override
   public com.huawei.hmf.tasks.h_2 getHInstanceOnSuccessListener() {
      return OnSuccessListener.b(this);
   }

   @Override
   public Object getZInstanceOnSuccessListener() {
      return OnSuccessListener.c(this);
   }

   @Override
   public final void onSuccess(Object location) {
      // A null result passes the cast as null, but any non-Location value throws
      // ClassCastException.
      IdExpiryActivity.onLocationFetched(this.activity, this.helper, (Location)location);
   }
}
