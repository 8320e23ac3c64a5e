/*
 * Success listener whose onSuccess passes the task result and the stored Function1 to the static
 * MBCoverageFragment.invokeRequestCallback. The getters expose the same listener as the
 * com.google.android.gms, com.huawei.hmf or Object listener types named by their return types.
 */
package com.dalnevan.uae.fragment;

import kotlin.jvm.functions.Function1;

import org.xms.g.tasks.OnSuccessListener;

public final class MBCoverageSuccessListener implements OnSuccessListener {    public final Function1 owner;

   public MBCoverageSuccessListener(Function1 owner) {
      this.owner = owner;
   }

   @Override
   public final void onSuccess(Object result) {
	   MBCoverageFragment.invokeRequestCallback(this.owner, result);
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

}
