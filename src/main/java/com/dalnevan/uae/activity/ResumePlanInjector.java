/*
 * Single injection hook for a ResumePlanActivity, which implementations fill in.
 */
package com.dalnevan.uae.activity;

public interface ResumePlanInjector {
   void inject(ResumePlanActivity activity);
}
