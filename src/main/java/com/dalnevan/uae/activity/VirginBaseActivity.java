/*
 * Base activity that adds toolbar styling, options menus, help and chat navigation, screen
 * tracking and session-expiry handling on top of the injecting base. A receiver for the
 * session-expired broadcast is registered in onStart and unregistered in onStop, so only started
 * activities react. On receipt it logs the user out and, whether or not that succeeds, shows a
 * sign-in dialog that restarts the task at the welcome screen. Subclass hooks and the dark-toolbar
 * flag from onCreate decide which menu is inflated and how its items are routed.
 */
package com.dalnevan.uae.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.MenuItemCompat;

import com.uxcam.UXCam;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.domain.models.product.Product;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.model.enums.CustomerSegment;
import com.dalnevan.uae.ui.chat.ChatRedirectActivity;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.view.HelpMenuDialog;

import chat.session.PushTokenRegistry;

import invitation.ActionCallback;

import events.BusEvent;

import org.greenrobot.eventbus.Subscribe;

public abstract class VirginBaseActivity extends GeneratedComponentBaseActivity {
   /**
    * Set once in onCreate from the toolbar tag and read through isDarkToolbar to choose dark or
    * light menus.
    */
   private boolean darkToolbar;
   /**
    * Passed to every HelpMenuDialog.createDialog call but never assigned here, so it stays 0
    * unless a subclass sets it.
    */
   protected int helpSource;
   /**
    * Filled by bindInboxBadge from the help item's action view, and stays null when chat is off or
    * that view is missing.
    */
   protected TextView inboxBadge;
   /**
    * A null intent gives a null message, which showSessionExpiredPopup replaces with the default
    * text.
    */
   private final BroadcastReceiver sessionExpiredReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
         VirginBaseActivity.this.handleSessionExpired(intent != null ? intent.getStringExtra("intent_message") : null);
      }
   };

   /**
    * Android throws IllegalArgumentException when unregistering a receiver that is not registered,
    * so this must stay paired with the registration in onStart.
    */
   private void unregisterSessionReceiver() {
      this.unregisterReceiver(this.sessionExpiredReceiver);
   }

   /**
    * A menu item with a custom action view does not send its clicks to onOptionsItemSelected by
    * itself, so the click is forwarded by hand.
    */
   private void addHelpLinkActionView(Menu menu) {
      MenuItem item = menu.findItem(R.id.action_help);
      if (item != null) {
         View actionView = item.getActionView();
         if (actionView != null) {
            actionView.setOnClickListener(view -> this.onHelpActionClick(item, view));
         }
      }

   }

   private void showSessionExpiredPopup(String message) {
      // Skipped once the activity is finishing or destroyed, since the dialog needs a live window.
      if (!this.isDestroyed() && !this.isFinishing()) {
         String title = this.getString(R.string.error_session_expired);
         String text = message;
         if (message == null) {
            text = this.getString(R.string.message_session_expired);
         }

         DialogFactory.showDialogWithCallback(this, title, text, this.getString(R.string.btn_sign_in), dialog -> this.onSignInClick(dialog), false);
         AnalyticsTracker.trackScreen(this, "Session_expired_(popup)");
      }

   }

   private void bindInboxBadge(Menu menu) {
      MenuItem item = menu.findItem(R.id.action_help);
      if (item != null) {
         View actionView = MenuItemCompat.getActionView(item);
         if (actionView != null) {
            this.inboxBadge = (TextView)actionView.findViewById(R.id.inbox_badge);
            actionView.setOnClickListener(view -> this.onInboxActionClick(item, view));
         }
      }
   }

   private void handleSessionExpired(final String message) {
      // Both outcomes show the same popup, so a failed logout still sends the user to sign in.
      SessionManager.logout2(this, new ActionCallback() {
         @Override
         public void onSuccess() {
            VirginBaseActivity.this.showSessionExpiredPopup(message);
         }

         @Override
         public void onFailure() {
            VirginBaseActivity.this.showSessionExpiredPopup(message);
         }
      });
   }

   private void onHelpActionClick(MenuItem item, View view) {
      this.onOptionsItemSelected(item);
   }

   // Sign-in from the expired-session dialog restarts the task at the welcome screen.
   private void onSignInClick(AppDialog dialog) {
      dialog.dismiss();
      // makeRestartActivityTask clears the current task and makes the welcome screen its new root.
      this.startActivity(Intent.makeRestartActivityTask(new Intent(this, ConsiderationWelcomeActivity.class).getComponent()));
      this.finish();
   }

   private void onInboxActionClick(MenuItem item, View view) {
      this.onOptionsItemSelected(item);
   }

   private void onCloseActionClick(MenuItem item, View view) {
      this.onOptionsItemSelected(item);
   }

   private void registerSessionReceiver() {
      // Not exported, so only broadcasts from the app itself or the system reach this receiver.
      IntentFilter filter = new IntentFilter("com.dalnevan.uae.SESSION_EXPIRED");
      filter.setPriority(0);
      ContextCompat.registerReceiver(this, this.sessionExpiredReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
   }

   private void addCloseActionView(Menu menu) {
      // showCloseAction returns a Boolean, so an override that returns null would throw
      // NullPointerException on unboxing, both here and in onOptionsItemSelected.
      if (this.showCloseAction()) {
         MenuItem item = menu.findItem(R.id.action_close);
         if (item != null) {
            item.setVisible(true);
            View actionView = item.getActionView();
            if (actionView != null) {
               actionView.setOnClickListener(view -> this.onCloseActionClick(item, view));
            }
         }
      }

   }

   protected boolean openChat() {
      AnalyticsTracker.logEvent2("home_chat_clicked");
      this.startActivity(new Intent(this, ChatRedirectActivity.class));
      return true;
   }

   public boolean openFaq(String slug) {
      // A null or empty slug returns false, with nothing logged or opened.
      if (!TextUtils.isEmpty(slug)) {
         AnalyticsTracker.logEvent2("home_faq_clicked");
         HelpMenuDialog.createDialog(this, slug, this.helpSource);
         return true;
      }
      return false;
   }

   // Opens the article for the given slug, or the help center list when there is none.
   public boolean openHelpCenter(String slug) {
      if (!TextUtils.isEmpty(slug)) {
         Intent intent = new Intent(this, HelpCenterRouterActivity.class);
         intent.putExtra("EXTRA_SLUG", slug);
         this.startActivity(intent);
      } else {
         this.startActivity(new Intent(this, HelpCenterListActivity.class));
      }
      return true;
   }

   @Override
   protected void validateSession() {
      super.validateSession();
      // Only subclasses that return true from requiresActiveUser are checked. If
      // isNotInTermination() is false, they show a toast and restart the task at the welcome
      // screen.
      if (this.requiresActiveUser() && !SessionManager.isNotInTermination()) {
         Toast.makeText(this, R.string.error_only_active_user_activity, Toast.LENGTH_LONG).show();
         this.startActivity(Intent.makeRestartActivityTask(new Intent(this, ConsiderationWelcomeActivity.class).getComponent()));
         this.finish();
      }
   }

   protected void configureToolbar(Toolbar toolbar) {
      if (toolbar != null) {
         TextView titleView = this.findTitleView(toolbar);
         if (titleView != null) {
            titleView.setTypeface(ResourcesCompat.getFont(this, R.font.tajawal_medium));
            titleView.setIncludeFontPadding(false);
         }

         TextView subtitleView = this.findSubtitleView(toolbar);
         if (subtitleView != null) {
            subtitleView.setIncludeFontPadding(false);
         }
      }

   }

   protected void detectDarkToolbar(Toolbar toolbar) {
      boolean dark;
      // Only a tag equal to "darkToolbar" counts; a null toolbar, no tag or a tag such as "light"
      // leaves the flag false.
      if (toolbar != null && toolbar.getTag() != null && toolbar.getTag().equals("darkToolbar")) {
         dark = true;
      } else {
         dark = false;
      }

      this.darkToolbar = dark;
   }

   /**
    * Returns null by default, so the help menus appear only when a subclass returns a non-empty
    * link.
    */
   public String getHelpLink() {
      return null;
   }

   public String getPageName() {
      return this.getScreenName();
   }

   protected final void trackScreenView() {
      // getScreenName is called up to three times, so it should return the same value each time; a
      // null return skips all tracking.
      if (this.getScreenName() != null) {
         AnalyticsTracker.trackScreenView(this.getScreenName());
         UXCam.tagScreenName(this.getScreenName());
      }
   }

   public boolean isBroadband() {
      // Because && binds tighter than ||, either group alone makes the result true: a
      // current_product Product with category BROADBAND, or chose_mb set to true. For example,
      // params holding only chose_mb=true give true. A value of another type under either key
      // throws ClassCastException.
      return VirginApp.getInstance() != null && VirginApp.getFlowSession().getParams() != null
              && VirginApp.getFlowSession().getParams().containsKey("current_product")
              && VirginApp.getFlowSession().getParams().get("current_product") != null
              && ((Product) VirginApp.getFlowSession().getParams().get("current_product")).getProductCategory() == CustomerSegment.BROADBAND
              || VirginApp.getInstance() != null && VirginApp.getFlowSession().getParams() != null
              && VirginApp.getFlowSession().getParams().containsKey("chose_mb")
              && VirginApp.getFlowSession().getParams().get("chose_mb") != null
              && (Boolean) VirginApp.getFlowSession().getParams().get("chose_mb");
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.detectDarkToolbar(this.getToolbar());
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      // The branch order sets precedence: help with chat, then help only, then chat only, then
      // close only. Only the help-only menu gets wired by addHelpLinkActionView.
      if (!TextUtils.isEmpty(this.getHelpLink()) && this.showChatAction()) {
         this.getMenuInflater().inflate(this.isDarkToolbar() ? R.menu.menu_help_link_dark_with_chat
                 : R.menu.menu_help_link_light_with_chat, menu);
      } else if (!TextUtils.isEmpty(this.getHelpLink())) {
         this.getMenuInflater().inflate(this.isDarkToolbar() ? R.menu.menu_help_link_dark
                 : R.menu.menu_help_link_light, menu);
         this.addHelpLinkActionView(menu);
      } else if (this.showChatAction()) {
         this.getMenuInflater().inflate(this.isDarkToolbar() ? R.menu.menu_chat_dark
                 : R.menu.menu_chat_light, menu);
      } else if (this.showCloseAction()) {
         this.getMenuInflater().inflate(this.isDarkToolbar() ? R.menu.menu_close_dark
                 : R.menu.menu_close_light, menu);
      }
      if (this.showChatAction()) {
         this.bindInboxBadge(menu);
      }
      // Runs for every menu, but acts only when showCloseAction is true and the inflated menu
      // contains the close item.
      this.addCloseActionView(menu);
      return super.onCreateOptionsMenu(menu);
   }

   @Subscribe
   public void onEvent(BusEvent event) {
      throw null;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // Close goes back only when showCloseAction is true and otherwise returns false. Help opens
      // the dialog with getHelpLink, which may be null, and inbox opens chat. Any other id goes to
      // the superclass.
      int itemId = item.getItemId();
      if (itemId != R.id.action_close) {
         if (itemId != R.id.action_help) {
            if (itemId != R.id.action_inbox) {
               return super.onOptionsItemSelected(item);
            }
            return this.openChat();
         }
         HelpMenuDialog.createDialog(this, this.getHelpLink(), this.helpSource);
         return true;
      }
      if (this.showCloseAction()) {
         this.onBackPressed();
         return true;
      }
      return false;
   }

   @Override
   protected void onPause() {
      super.onPause();
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Tracking runs on every resume, so returning to the activity logs the screen again.
      this.trackScreenView();
   }

   @Override
   protected void onStart() {
      super.onStart();
      this.configureToolbar((Toolbar) this.findViewById(R.id.toolbar_actionbar));
      // Registered on each start and removed in onStop, so stopped activities ignore session
      // expiry.
      this.registerSessionReceiver();
      if (this.getSupportActionBar() != null) {
         this.getSupportActionBar().setHomeActionContentDescription(R.string.cd_back);
      }
   }

   @Override
   protected void onStop() {
      super.onStop();
      this.unregisterSessionReceiver();
   }

   protected boolean isDarkToolbar() {
      return this.darkToolbar;
   }

   /**
    * By default there is no active-user check, close action or chat action until a subclass
    * overrides these hooks.
    */
   protected boolean requiresActiveUser() {
      return false;
   }

   public void setStatusBarColorRes(@ColorRes int colorRes) {
      // The color resource is resolved to a color value first, because setStatusBarColor takes a
      // color rather than a resource id.
      this.getWindow().setStatusBarColor(this.getResources().getColor(colorRes));
   }

   public Boolean showCloseAction() {
      return Boolean.FALSE;
   }

   public boolean showChatAction() {
      return false;
   }
}
