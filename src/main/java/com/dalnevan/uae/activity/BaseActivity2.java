package com.dalnevan.uae.activity;

/**
 * The app screen base under the name other callers use: a VirginBaseActivity whose screen name is
 * readable from fragments.
 */
public abstract class BaseActivity2 extends VirginBaseActivity {

   @Override
   public String getScreenName() {
      return super.getScreenName();
   }
}
