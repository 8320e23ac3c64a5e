/*
 * Single injection hook for an UpdatePlanConfirmationActivity, which implementations fill in.
 */
package com.dalnevan.uae.activity;

public interface UpdatePlanConfirmationInjector {
   void inject(UpdatePlanConfirmationActivity activity);
}
