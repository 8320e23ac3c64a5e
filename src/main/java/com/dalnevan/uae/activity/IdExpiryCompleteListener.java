/*
 * Completion listener that passes the finished Task, successful or not, with the stored
 * IdExpiryActivity to the static IdExpiryActivity.onLocationSettingsTask.
 */
package com.dalnevan.uae.activity;

import com.google.android.gms.tasks.f_2;

import org.xms.g.tasks.OnCompleteListener;
import org.xms.g.tasks.Task;

public final class IdExpiryCompleteListener implements OnCompleteListener {
   public final IdExpiryActivity activity;

   public IdExpiryCompleteListener(IdExpiryActivity idExpiryActivity) {
      this.activity = idExpiryActivity;
   }

   /**
    * Each of the three getters gives this listener to a static OnCompleteListener helper and
    * returns its result.
    */
   @Override
   public f_2 getGInstanceOnCompleteListener() {
      return OnCompleteListener.a(this);
   }

   @Override
   public com.huawei.hmf.tasks.f_2 getHInstanceOnCompleteListener() {
      return OnCompleteListener.b(this);
   }

   @Override
   public Object getZInstanceOnCompleteListener() {
      return OnCompleteListener.c(this);
   }

   @Override
   public final void onComplete(Task task) {
      IdExpiryActivity.onLocationSettingsTask(this.activity, task);
   }
}
