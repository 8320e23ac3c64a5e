package com.dalnevan.uae.activity;

/**
 * The app screen base under the name other callers use: a VirginBaseActivity whose screen name is
 * readable from fragments, with the help-centre openers under the names those fragments call.
 */
public abstract class BaseActivity2 extends VirginBaseActivity {

   @Override
   public String getScreenName() {
      return super.getScreenName();
   }

   // The help URL the screen itself handles; fragments offer their own help only when it is null.
   public String pendingRequest() {
      return this.getHelpUrl();
   }

   public boolean openHelpCenterContent(String slug) {
      return this.openFaq(slug);
   }

   public boolean openHelpCenterContentScreen(String slug) {
      return this.openHelpCenter(slug);
   }
}
