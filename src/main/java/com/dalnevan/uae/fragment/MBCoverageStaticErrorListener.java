/*
 * Stateless failure listener that holds no fragment, so each exception goes on its own to the
 * static MBCoverageFragment.logRequestFailure.
 */
package com.dalnevan.uae.fragment;

import org.xms.g.tasks.OnFailureListener;

public final class MBCoverageStaticErrorListener implements OnFailureListener {
   /**
    * Each getter passes this listener to an OnFailureListener static helper.
    */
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
      MBCoverageFragment.logRequestFailure(exception);
   }
}
