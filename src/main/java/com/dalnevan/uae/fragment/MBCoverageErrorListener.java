/*
 * Task failure listener that reports each exception, together with the MBCoverageFragment captured
 * at construction, to the fragment's static logStopFailure.
 */
package com.dalnevan.uae.fragment;

import org.xms.g.tasks.OnFailureListener;

public final class MBCoverageErrorListener implements OnFailureListener {
   public final MBCoverageFragment fragment;

   public MBCoverageErrorListener(MBCoverageFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Only the Google and Huawei getters are overridden here, and each passes this listener to an
    * OnFailureListener static helper.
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
      MBCoverageFragment.logStopFailure(this.fragment, exception);
   }
}
