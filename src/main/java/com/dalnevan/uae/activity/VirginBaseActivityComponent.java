package com.dalnevan.uae.activity;

/**
 * GeneratedComponentBaseActivity casts the activity component to this to inject VirginBaseActivity.
 */
public interface VirginBaseActivityComponent {
   void inject(VirginBaseActivity activity);
}
