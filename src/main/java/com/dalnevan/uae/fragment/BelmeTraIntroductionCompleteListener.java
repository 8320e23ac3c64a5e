/*
 * Forwards a task completion callback to BelmeTraIntroductionFragment. When a Task finishes,
 * onComplete hands the task and the stored owner fragment to the static onTaskResult. The three
 * getters expose this one listener as the com.google.android.gms, com.huawei.hmf or untyped Object
 * listener types named by their return types.
 */
package com.dalnevan.uae.fragment;

import org.xms.g.tasks.OnCompleteListener;
import org.xms.g.tasks.Task;

/**
 * Task completion listener that passes the finished task, together with its owner, to
 * BelmeTraIntroductionFragment.onTaskResult.
 */
public final class BelmeTraIntroductionCompleteListener implements OnCompleteListener  {    public final BelmeTraIntroductionFragment owner;

   public BelmeTraIntroductionCompleteListener(BelmeTraIntroductionFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onComplete(Task task) {
      // The owner is passed explicitly because onTaskResult is static and has no fragment instance
      // of its own.
      BelmeTraIntroductionFragment.onTaskResult(this.owner, task);
   }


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
   
}
