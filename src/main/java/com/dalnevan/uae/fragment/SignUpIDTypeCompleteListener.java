/*
 * Task completion listener that hands the finished Task, whether it succeeded or failed, together
 * with the captured SignUpIDTypeSelectionFragment, to the fragment's static
 * onLocationSettingsResult.
 */
package com.dalnevan.uae.fragment;

import org.xms.g.tasks.OnCompleteListener;
import org.xms.g.tasks.Task;

public final class SignUpIDTypeCompleteListener implements OnCompleteListener {
   public final SignUpIDTypeSelectionFragment fragment;

   public SignUpIDTypeCompleteListener(SignUpIDTypeSelectionFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * The three getters pass this listener to static OnCompleteListener helpers and return their
    * results, typed as the Google task listener, as the Huawei task listener, or as Object.
    */
   @Override
   public com.google.android.gms.tasks.OnCompleteListener getGInstanceOnCompleteListener() {
      return OnCompleteListener.a(this);
   }

   @Override
   public com.huawei.hmf.tasks.OnCompleteListener getHInstanceOnCompleteListener() {
      return OnCompleteListener.b(this);
   }

   @Override
   public Object getZInstanceOnCompleteListener() {
      return OnCompleteListener.c(this);
   }

   @Override
   public final void onComplete(Task task) {
      SignUpIDTypeSelectionFragment.onLocationSettingsResult(this.fragment, task);
   }
}
