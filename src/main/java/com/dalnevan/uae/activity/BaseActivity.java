package com.dalnevan.uae.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.Notification;
import com.dalnevan.uae.util.AnalyticsTracker;

import app.util.ObjectComponentSupplier;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import invitation.BackPressHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the app's screens, written from its subclasses and callers: sets the layout a subclass
 * names, reads its intent extras, binds its views, sets up the toolbar_actionbar toolbar, and
 * gives back presses to the registered handlers and the current fragment first.
 */
public abstract class BaseActivity extends AppCompatActivity implements ObjectComponentSupplier {
   protected Toolbar toolbar;
   private Fragment currentFragment;
   private BackPressHandler backPressHandler;
   private final List<BackPressHandler> backPressHandlers = new ArrayList<>();
   private final List<Fragment> fragments = new ArrayList<>();

   // Subclasses name their layout here; 0 means the subclass sets its own content.
   protected int getLayoutResId() { return 0; }

   // Run before the layout is set, so the subclass fields are ready when the views are bound.
   protected void readIntentExtras() { }
   protected void readExtras() { }
   protected void loadInitialState() { }
   protected void onPreCreate() { }
   // Runs once the layout and toolbar are set.
   protected void onInitData() { }
   // Called by screens that set their own content view, once it is set.
   protected void onContentViewSet() { }
   // Shows the survey SDK's feedback form formId in containerId; the SDK stand-in
   // (stubs/com/usabilla) has no forms, so nothing is shown.
   protected void showFeedbackForm(String formId, int containerId) { }

   protected String getScreenName() { return null; }
   public String getHelpUrl() { return null; }
   // The first non-null of these names is reported as a screen view on each resume.
   protected String getAnalyticsScreenName() { return null; }
   protected String getTrackingName() { return null; }

   // Toolbar: a title and a back arrow the subclass asks for; the menu code names its menu for analytics.
   protected String getScreenTitle() { return null; }
   protected boolean isBackEnabled() { return false; }
   protected boolean isNavigationEnabled() { return false; }
   protected boolean isToolbarEnabled() { return true; }
   protected boolean hasCustomMenu() { return false; }
   protected boolean isBackToHomeEnabled() { return false; }
   protected boolean isDrawerEnabled() { return false; }
   public boolean hasPlainToolbar() { return false; }
   public boolean shouldShowNavigation() { return false; }
   protected boolean isMenuEnabled() { return false; }
   protected String getMenuCode() { return null; }
   public boolean showChatAction() { return false; }
   protected boolean requiresActiveUser() { return false; }
   // Which pushed notifications concern this screen.
   protected boolean isNotificationRelevant(Notification notification) { return false; }

   protected void validateSession() { }
   // Hilt-style bases fill the screen's injected fields here, once its context is available.
   protected void injectMembers() { }
   protected void inject() { }

   private ActivityComponentManager componentManager;

   /** This screen's part of the application's dependency graph, made on first use. */
   @Override
   public synchronized Object generatedComponent() {
      if (componentManager == null) {
         componentManager = new ActivityComponentManager(this);
      }
      return componentManager.generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      this.onPreCreate();
      super.onCreate(savedInstanceState);
      this.readExtras();
      this.loadInitialState();
      int layout = this.getLayoutResId();
      if (layout != 0) {
         this.setContentView(layout);
         ButterKnife.bind(this);
         this.toolbar = this.findViewById(R.id.toolbar_actionbar);
         if (this.toolbar != null) {
            this.setSupportActionBar(this.toolbar);
         }
      }
      // After the binding: screens read their extras into the views they bind (HelpCenterDetailsActivity).
      this.readIntentExtras();
      if (this.getSupportActionBar() != null) {
         if (this.isBackEnabled() || this.isNavigationEnabled()) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         }
         if (this.getScreenTitle() != null) {
            this.getSupportActionBar().setTitle(this.getScreenTitle());
         }
      }
      this.onInitData();
   }

   @Override
   protected void onResume() {
      super.onResume();
      this.validateSession();
      String name = this.getAnalyticsScreenName() != null ? this.getAnalyticsScreenName() : this.getTrackingName();
      if (name != null) {
         AnalyticsTracker.trackScreenView(name);
      }
   }

   @Nullable
   public Toolbar getToolbar() {
      if (this.toolbar == null) {
         this.toolbar = this.findViewById(R.id.toolbar_actionbar);
      }
      return this.toolbar;
   }

   protected TextView findTitleView(Toolbar toolbar) {
      return toolbar.findViewById(R.id.toolbar_title);
   }

   protected TextView findSubtitleView(Toolbar toolbar) {
      return toolbar.findViewById(R.id.toolbar_subtitle);
   }

   public void updateToolbar() {
      this.invalidateOptionsMenu();
   }

   protected void styleToolbar(Toolbar toolbar) {
      if (toolbar != null) {
         TextView title = this.findTitleView(toolbar);
         if (title != null) title.setIncludeFontPadding(false);
      }
   }

   protected void applyToolbarColor(@ColorRes int colorRes) {
      Toolbar bar = this.getToolbar();
      if (bar != null) bar.setBackgroundColor(ContextCompat.getColor(this, colorRes));
      this.getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
   }

   public void setStatusBarColorRes(@ColorRes int colorRes) {
      this.getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
   }

   // The screen is active from creation until it is destroyed; callers add their own finishing check.
   public boolean isActivityActive() { return !this.isDestroyed(); }

   public boolean isSafeToUpdate() {
      return !this.isFinishing() && !this.isDestroyed();
   }

   public void registerFragment(Fragment fragment) {
      this.fragments.add(fragment);
   }

   public void unregisterFragment(Fragment fragment) {
      this.fragments.remove(fragment);
      if (this.currentFragment == fragment) this.currentFragment = null;
   }

   public void setCurrentFragment(Fragment fragment) {
      this.currentFragment = fragment;
   }

   public Fragment getCurrentFragment() {
      return this.currentFragment;
   }

   public void addBackPressHandler(BackPressHandler handler) {
      this.backPressHandlers.add(handler);
   }

   public void removeBackPressHandler(BackPressHandler handler) {
      this.backPressHandlers.remove(handler);
      if (this.backPressHandler == handler) this.backPressHandler = null;
   }

   public void setBackPressHandler(BackPressHandler handler) {
      this.backPressHandler = handler;
   }

   /**
    * The active handler, then the other handlers newest first, then the current fragment may take
    * the press; when none does, the activity goes back as usual.
    */
   @Override
   public void onBackPressed() {
      if (this.isBackHandled()) return;
      super.onBackPressed();
   }

   // True when a handler or the current fragment took the back press.
   public boolean isBackHandled() {
      if (this.backPressHandler != null && this.backPressHandler.onBackPressed()) return true;
      for (int i = this.backPressHandlers.size() - 1; i >= 0; i--) {
         BackPressHandler handler = this.backPressHandlers.get(i);
         if (handler != this.backPressHandler && handler.onBackPressed()) return true;
      }
      return this.currentFragment instanceof BackPressHandler && ((BackPressHandler) this.currentFragment).onBackPressed();
   }
}
