/*
 * Runs the app's startup screen: it plays an entrance animation picked by the loading theme,
 * fetches the startup data through asynchronous API calls, and then routes the user to the next
 * activity. loadNextStep is the hub. Each load method sets its own loading flag and enqueues a
 * call, and most success callbacks store the result in a field and a shared store, then call
 * loadNextStep again, which requests whatever is still null. When an essential request fails, its
 * callback clears the flag, hides the spinner and shows an error dialog whose button finishes the
 * activity. onCreate and onResume also enter loadNextStep, and onStart/onStop track whether the
 * screen is in the background so that ordinary routing happens only in the foreground.
 */
package com.dalnevan.uae.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import push.ExpiryTime;

import butterknife.BindView;

import com.adjust.sdk.Adjust;
import com.apptimize.Apptimize;
import com.uxcam.UXCam;
import com.dalnevan.common.navigation.model.NavigationRouteDefinition;
import com.dalnevan.common.themes.model.Theme;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.api.ApiCallback;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.activity.EmptyApiCallback;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.model.BusinessConfig;
import com.dalnevan.uae.model.ConsiderationScreenDetails;
import com.dalnevan.uae.model.FlowInfo;
import com.dalnevan.uae.model.LoginResponse;
import com.dalnevan.uae.model.MyNumbers;
import com.dalnevan.uae.model.PopularHelpCenterArticle;
import com.dalnevan.uae.model.enums.AppLoadingTheme;
import com.dalnevan.uae.model.enums.ProductCategory;
import com.dalnevan.uae.model.enums.MaintenanceMode;
import com.dalnevan.uae.util.PreferenceStore;
import com.dalnevan.uae.util.SelectedNumberStore;
import com.dalnevan.uae.util.StartupState;
import com.dalnevan.uae.util.AppInfo;
import com.dalnevan.uae.util.ThemeStore;
import com.dalnevan.uae.util.ConfigManager;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.SessionUtils;
import com.dalnevan.uae.util.NetworkMonitor;
import com.dalnevan.uae.util.ConsiderationStore;
import com.dalnevan.uae.util.AppConstants;
import com.dalnevan.uae.util.NumberUtils;
import com.dalnevan.uae.util.ClientInfo;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.ArticleCache;

import network.ApiCall;
import network.ApiResponse;

import java.util.Locale;

import launch.LaunchOptions;

import http.ApiFailure;

/**
 * Each result is kept both in a field here and in a shared store. The fields, not the stores,
 * decide what loadNextStep requests next and when it may navigate.
 */
public class IntroActivity extends BaseActivity {

  /**
   * Dismissed in onStop if it is still showing.
   */
  private Dialog activeDialog;
  /**
   * The last error dialog opened by a failing callback. It is checked before opening another, so
   * several requests failing together produce only one visible dialog.
   */
  private AppDialog alertDialog;

  /**
   * The bound views are nullable, and most uses copy the field into a local and null-check it
   * before touching it.
   */
  @BindView(R.id.background)
  @Nullable
  protected View background;
  @BindView(R.id.version_number)
  @Nullable
  protected TextView versionLabel;
  @BindView(R.id.loading_progress)
  @Nullable
  protected View loadingProgress;
  @BindView(R.id.loading_label)
  @Nullable
  protected View loadingLabel;
  @BindView(R.id.top_layout)
  @Nullable
  protected View topLayout;
  @BindView(R.id.bottom_layout)
  @Nullable
  protected View bottomLayout;
  @BindView(R.id.main_container)
  @Nullable
  protected View mainContainer;
  @BindView(R.id.sim_image)
  @Nullable
  protected ImageView animatingSIMPackImage;
  @BindView(R.id.logo_img)
  @Nullable
  protected ImageView logoImage;

  /**
   * One flag per request. It is set when the call is enqueued and cleared in both callbacks, so
   * the repeated loadNextStep passes never enqueue a second concurrent request of the same kind.
   */
  private boolean loginLoading;
  private boolean flowInfoLoading;
  private boolean themeLoading;
  private boolean numbersLoading;
  private boolean routeLoading;
  private boolean businessConfigLoading;
  private boolean considerationLoading;

  /**
   * A null result field means not fetched yet, and loadNextStep treats null as a reason to request
   * it again.
   */
  protected BusinessConfig businessConfig;
  protected FlowInfo flowInfo;
  protected LoginResponse loginResponse;
  protected Theme theme;
  protected NavigationRouteDefinition routeDefinition;
  protected MyNumbers myNumbers;
  protected ConsiderationScreenDetails considerationDetails;
  /**
   * Filled asynchronously by the Adjust callback in loadNextStep; registerDevice cannot send
   * anything until it is set.
   */
  protected String googleAdId = null;
  protected String androidId = null;
  /**
   * Set as soon as the register call is enqueued, not when it succeeds, so registerDevice runs at
   * most once per activity instance.
   */
  boolean deviceRegistered;
  /**
   * True between onStop and onStart. navigateNext skips ordinary routing while it is set, but its
   * blocking-screen checks still run.
   */
  private boolean inBackground = false;

  /**
   * If the business config cannot be loaded, the only way out is the dialog's button, which
   * dismisses it and finishes the activity.
   */
  ApiCallback<BusinessConfig> businessConfigCallback = new ApiCallback<BusinessConfig>() {
    @Override public void onFailure(ApiCall<BusinessConfig> apiCall, ApiFailure failure,
        @NonNull VirginError error) {
      businessConfigLoading = false;
      // The flag is cleared before this check, so a late response for a closing screen leaves the
      // flag consistent without touching views or starting navigation.
      if (IntroActivity.this.isFinishing() || IntroActivity.this.isDestroyed()) return;
      hideLoading();
      if (alertDialog == null || !alertDialog.isVisible()) {
        alertDialog = DialogUtils.showConfirmationDialog(IntroActivity.this, getString(R.string.label_error),
            error.getDisplayMessage(getResources()), getString(R.string.btn_ok),
            dialogFragment -> dismissAndExit(dialogFragment), false);
      }
    }

    @Override
    public void onSuccess(ApiCall<BusinessConfig> apiCall, BusinessConfig response,
        ApiResponse rawResponse) {
      businessConfigLoading = false;
      if (IntroActivity.this.isFinishing() || IntroActivity.this.isDestroyed()) return;
      businessConfig = response;
      // Kept in the field for the completion check in loadNextStep, and in ConfigManager for
      // readers such as applyLoadingTheme and onCreate.
      ConfigManager.getInstance().setBusinessConfig(response);
      loadNextStep();
    }

    private void dismissAndExit(AppDialog alertDialog) {
      alertDialog.dismiss();
      IntroActivity.this.finish();
    }
  };

  protected void loadBusinessConfig() {
    if (businessConfigLoading) return;

    showLoading();
    businessConfigLoading = true;
    ApiClient.businessConfig(VirginApp.getInstance()).fetch().enqueue(businessConfigCallback);
  }

  ApiCallback<FlowInfo> flowInfoCallback = new ApiCallback<FlowInfo>() {
    @Override public void onFailure(ApiCall<FlowInfo> apiCall, ApiFailure failure,
        VirginError error) {
      flowInfoLoading = false;
      if (IntroActivity.this.isFinishing() || IntroActivity.this.isDestroyed()) return;
      hideLoading();
      if (alertDialog == null || !alertDialog.isVisible()) {
        alertDialog = DialogUtils.showConfirmationDialog(IntroActivity.this, getString(R.string.label_error),
            error.getDisplayMessage(getResources()), getString(R.string.btn_ok),
            dialogFragment -> dismissAndExit(dialogFragment), false);
      }
    }

    @Override public void onSuccess(ApiCall<FlowInfo> apiCall, FlowInfo response,
        ApiResponse rawResponse) {
      flowInfoLoading = false;
      if (IntroActivity.this.isFinishing() || IntroActivity.this.isDestroyed()) return;
      // A response without flow status flags is handled as a failure by calling onFailure with an
      // empty VirginError, so the user gets the same error dialog and exit path.
      if (response == null || response.getFlowStatusFlags() == null) {
        onFailure(apiCall, null, new VirginError());
        return;
      }
      flowInfo = response;
      SessionUtils.setFlowInfo(flowInfo);
      // Analytics user properties are refreshed right after SessionUtils holds the new flow info.
      AnalyticsTracker.updateUserProperties();
      loadNextStep();
    }

    private void dismissAndExit(AppDialog alertDialog) {
      alertDialog.dismiss();
      IntroActivity.this.finish();
    }
  };

  protected void loadFlowInfo() {
    if (flowInfoLoading) return;

    showLoading();
    flowInfoLoading = true;
    ApiClient.flow(this).fetch().enqueue(flowInfoCallback);
  }

  ApiCallback<MyNumbers> numbersCallback = new ApiCallback<MyNumbers>() {
    @Override public void onFailure(ApiCall<MyNumbers> apiCall, ApiFailure failure,
        VirginError error) {
      numbersLoading = false;
      if (IntroActivity.this.isFinishing() || IntroActivity.this.isDestroyed()) return;
      hideLoading();
      if (alertDialog == null || !alertDialog.isVisible()) {
        alertDialog = DialogUtils.showConfirmationDialog(IntroActivity.this, getString(R.string.label_error),
            error.getDisplayMessage(getResources()), getString(R.string.btn_ok),
            dialogFragment -> dismissAndExit(dialogFragment), false);
      }
    }

    @Override public void onSuccess(ApiCall<MyNumbers> apiCall, MyNumbers response,
        ApiResponse rawResponse) {
      numbersLoading = false;
      if (IntroActivity.this.isFinishing() || IntroActivity.this.isDestroyed()) return;
      myNumbers = response;
      // Only the list of numbers goes to NumberUtils; the whole response stays in myNumbers for
      // the completion check.
      NumberUtils.setNumbers(response.getNumbers());
      loadNextStep();
    }

    private void dismissAndExit(AppDialog alertDialog) {
      alertDialog.dismiss();
      IntroActivity.this.finish();
    }
  };

  protected void loadMyNumbers() {
    if (numbersLoading) return;

    showLoading();
    numbersLoading = true;
    ApiClient.numbers(this).fetch().enqueue(numbersCallback);
  }

  ApiCallback<LoginResponse> loginCallback = new ApiCallback<LoginResponse>() {
    @Override public void onFailure(ApiCall<LoginResponse> apiCall, ApiFailure failure,
        VirginError virginError) {
      loginLoading = false;
      if (IntroActivity.this.isFinishing() || IntroActivity.this.isDestroyed()) return;

      hideLoading();

      if (alertDialog == null || !alertDialog.isVisible()) {
        alertDialog = DialogUtils.showConfirmationDialog(IntroActivity.this, getString(R.string.label_error),
            virginError.getDisplayMessage(getResources()), getString(R.string.btn_ok),
            dialogFragment -> dismissAndExit(dialogFragment), false);
      }
    }

    @Override
    public void onSuccess(ApiCall<LoginResponse> apiCall, LoginResponse response, ApiResponse apiResponse) {
      loginLoading = false;
      if (IntroActivity.this.isFinishing() || IntroActivity.this.isDestroyed()) return;
      loginResponse = response;
      // The session id and profile are stored before loadNextStep, so the following pass and the
      // push registration see the new session, including the profile that registerDevice and
      // registerPushToken require.
      SessionManager.setSessionId(response.getSessionId());
      SessionManager.setUserProfile(response.getUserProfile());
      loadNextStep();
      registerPushToken(); // once a session exists, the locally saved push token is registered
    }

    private void dismissAndExit(AppDialog alertDialog) {
      alertDialog.dismiss();
      IntroActivity.this.finish();
    }
  };

  protected void loadLogin() {
    if (loginLoading) return;

    showLoading();
    loginLoading = true;
    // Unlike the other loaders, login uses submit rather than fetch.
    ApiClient.login(this).submit().enqueue(loginCallback);
  }

  ApiCallback<NavigationRouteDefinition> routeCallback = new ApiCallback<NavigationRouteDefinition>() {
    @Override
    public void onFailure(ApiCall<NavigationRouteDefinition> apiCall, ApiFailure failure,
        @NonNull VirginError error) {
      routeLoading = false;
      if (IntroActivity.this.isFinishing() || IntroActivity.this.isDestroyed()) return;
      hideLoading();
      if (alertDialog == null || !alertDialog.isVisible()) {
        alertDialog = DialogUtils.showConfirmationDialog(IntroActivity.this, getString(R.string.label_error),
            error.getDisplayMessage(getResources()), getString(R.string.btn_ok),
            dialogFragment -> dismissAndExit(dialogFragment), false);
      }
    }

    @Override
    public void onSuccess(ApiCall<NavigationRouteDefinition> call, NavigationRouteDefinition response,
        ApiResponse rawResponse) {
      routeLoading = false;
      if (IntroActivity.this.isFinishing() || IntroActivity.this.isDestroyed()) return;
      routeDefinition = response;
      // The route is stored under the same country from AppConstants that loadNavigationRoute
      // requested it for.
      SessionUtils.setNavigationRoute(AppConstants.getCountry(), routeDefinition);
      loadNextStep();
    }

    private void dismissAndExit(AppDialog alertDialog) {
      alertDialog.dismiss();
      IntroActivity.this.finish();
    }
  };

  protected void loadNavigationRoute() {
    if (routeLoading) return;

    showLoading();
    routeLoading = true;
    ApiClient.route(this).fetch(AppConstants.getCountry()).enqueue(routeCallback);
  }

  ApiCallback<Theme> themeCallback = new ApiCallback<Theme>() {
    // A theme failure only hides the spinner. It shows no dialog and does not call loadNextStep,
    // because the theme is not among the results that loadNextStep waits for before navigating.
    @Override public void onFailure(ApiCall<Theme> call, ApiFailure failure, VirginError error) {
      themeLoading = false;
      if (IntroActivity.this.isFinishing() || IntroActivity.this.isDestroyed()) return;
      hideLoading();
    }

    @Override public void onSuccess(ApiCall<Theme> call, Theme response, ApiResponse rawResponse) {
      themeLoading = false;
      if (IntroActivity.this.isFinishing() || IntroActivity.this.isDestroyed()) return;
      theme = response;
      ThemeStore.getInstance().setTheme(response);
      loadNextStep();
    }
  };

  protected void loadTheme() {
    if (themeLoading) return;

    showLoading();
    themeLoading = true;
    ApiClient.content(this).fetchTheme().enqueue(themeCallback);
  }

  /**
   * A best-effort request: failures are ignored, and success only fills ArticleCache. It uses no
   * loading flag and never re-enters loadNextStep.
   */
  ApiCallback<PopularHelpCenterArticle> articleCallback = new ApiCallback<PopularHelpCenterArticle>() {
    @Override public void onFailure(ApiCall<PopularHelpCenterArticle> call, ApiFailure failure,
        @NonNull VirginError error) {
    }

    @Override
    public void onSuccess(ApiCall<PopularHelpCenterArticle> call, PopularHelpCenterArticle response,
        ApiResponse rawResponse) {
      ArticleCache.setPopularArticle(response);
    }
  };

  ApiCallback<ConsiderationScreenDetails> considerationCallback =
      new ApiCallback<ConsiderationScreenDetails>() {
    // A failure here does not stop startup. It continues through loadNextStep, and because
    // considerationDetails stays null, that pass requests the details again and openLogin would
    // later choose LoginActivity.
    @Override public void onFailure(ApiCall<ConsiderationScreenDetails> apiCall,
        ApiFailure failure, @NonNull VirginError error) {
      considerationLoading = false;
      if (IntroActivity.this.isFinishing() || IntroActivity.this.isDestroyed()) return;
      hideLoading();
      loadNextStep();
    }

    @Override public void onSuccess(ApiCall<ConsiderationScreenDetails> apiCall,
        ConsiderationScreenDetails response, ApiResponse rawResponse) {
      if (IntroActivity.this.isFinishing() || IntroActivity.this.isDestroyed()) return;
      considerationDetails = response;
      considerationLoading = false;
      hideLoading();
      ConsiderationStore.setDetails(considerationDetails);
      loadNextStep();
    }
  };

  protected void loadConsiderationDetails() {
    // Unlike the other loaders, this one also returns early once the details are already loaded.
    if (considerationLoading || considerationDetails != null) return;

    showLoading();
    considerationLoading = true;
    // The default locale's ISO 639 language code, for example "en", selects the language of the
    // returned content.
    String language = Locale.getDefault().getLanguage();
    ApiClient.content(this).fetchConsiderationDetails(language).enqueue(considerationCallback);
  }

  private void loadPopularArticle() {
    ApiClient.articles(this).fetch(false).enqueue(articleCallback);
  }

  // Requests whatever is still missing and continues once everything needed is loaded
  private void loadNextStep() {
    // With no session and no login response, login is the only request made. Everything else waits
    // until loginCallback calls back in here.
    if (!SessionManager.isLoggedIn() && loginResponse == null) {
      loadLogin();
      return;
    }
    // The independent requests below are all started in the same pass, so they run concurrently,
    // and their loading flags stop duplicates when several callbacks re-enter this method.
    if (businessConfig == null) {
      loadBusinessConfig();
    }
    if (theme == null) {
      loadTheme();
    }
    if (SessionManager.isLoggedIn() && flowInfo == null) {
      loadFlowInfo();
    }
    if (SessionManager.isLoggedIn() && myNumbers == null) {
      loadMyNumbers();
    }
    if (routeDefinition == null) {
      // While the app is not marked active, the route request waits for Apptimize to initialize;
      // onApptimizeReadyForRoute then marks it active and loads the route.
      if (VirginApp.getInstance().isActive()) {
        loadNavigationRoute();
      } else {
        Apptimize.setOnApptimizeInitializedListener(() -> onApptimizeReadyForRoute());
      }
    }
    if (googleAdId == null) {
      // setGoogleAdId only stores the id and does not re-enter this method, so device registration
      // happens on a later pass after the id has arrived.
      Adjust.getGoogleAdId(this, adId -> setGoogleAdId(adId));
    }
    // Device registration also needs a user profile; a logged-in session without a stored profile
    // skips it on this pass.
    if (SessionManager.isLoggedIn() && !deviceRegistered && SessionManager.getUserProfile() != null) {
      registerDevice();
    }
    if (considerationDetails == null) {
      loadConsiderationDetails();
    }
    // Navigation needs the route and business config in every case. A logged-in user also needs
    // flow info and numbers; otherwise a login response is needed. The theme, consideration
    // details and ad id are not required. Example: if the route, config and flow info are loaded
    // but numbers are still pending, the check fails, and numbersCallback's success re-enters and
    // navigates.
    if (routeDefinition != null && businessConfig != null
        && (SessionManager.isLoggedIn() ? flowInfo != null && myNumbers != null : loginResponse != null)) {
      if (VirginApp.getInstance().isActive()) {
        navigateNext();
      } else {
        Apptimize.setOnApptimizeInitializedListener(() -> onApptimizeReadyForNavigation());
      }
    }
  }

  private void hideLoading() {
    View loadingLabel = this.loadingLabel;
    if (loadingLabel != null) {
      loadingLabel.setVisibility(View.GONE);
    }
    View loadingProgress = this.loadingProgress;
    if (loadingProgress != null) {
      loadingProgress.setVisibility(View.GONE);
    }
  }

  /**
   * Marking the app active makes later passes call loadNavigationRoute directly instead of
   * registering another listener.
   */
  private void onApptimizeReadyForRoute() {
    VirginApp.getInstance().setActive(true);
    loadNavigationRoute();
  }

  private void onApptimizeReadyForNavigation() {
    VirginApp.getInstance().setActive(true);
    navigateNext();
  }

  /**
   * The Android id is read from Settings.Secure only once. When either id is still null, nothing
   * is sent and deviceRegistered stays false, so a later loadNextStep pass tries again.
   */
  private void registerDevice() {
    if (androidId == null) {
      androidId = Settings.Secure.getString(getContentResolver(), "android_id");
    }
    if (googleAdId != null && androidId != null) {
      ApiClient.device(this).register(googleAdId, androidId).enqueue(new EmptyApiCallback<>());
      deviceRegistered = true;
    }
  }

  /**
   * The token comes from ExpiryTime.getPushToken and is sent only when a user profile exists and
   * the token is non-empty; EmptyApiCallback discards the result.
   */
  private void registerPushToken() {
    String pushToken = ExpiryTime.getPushToken(VirginApp.getInstance());
    if (SessionManager.getUserProfile() != null && !TextUtils.isEmpty(pushToken)) {
      ApiClient.device(this).registerPushToken(pushToken).enqueue(new EmptyApiCallback<>());
    }
  }

  /**
   * Reads the config from ConfigManager rather than the businessConfig field, so it works in
   * onCreate before this launch's config request returns. A null or DEFAULT theme leaves the
   * backgrounds untouched, and EID additionally gives the version label a pill background.
   */
  private void applyLoadingTheme() {
    AppLoadingTheme appLoadingTheme = ConfigManager.getInstance().getBusinessConfig().getAppLoadingTheme();
    if (appLoadingTheme != null && appLoadingTheme != AppLoadingTheme.DEFAULT) {
      View bottomLayout = this.bottomLayout;
      if (bottomLayout != null) {
        bottomLayout.setBackgroundResource(appLoadingTheme.getBackground());
      }
      View mainContainer = this.mainContainer;
      if (mainContainer != null) {
        mainContainer.setBackgroundColor(ContextCompat.getColor(this, appLoadingTheme.getBackgroundColor()));
      }
      if (appLoadingTheme == AppLoadingTheme.EID) {
        TextView versionLabel = this.versionLabel;
        if (versionLabel != null) {
          versionLabel.setBackgroundResource(R.drawable.bg_version_number_pill);
        }
      }
    }
  }

  private void showLoading() {
    View loadingLabel = this.loadingLabel;
    if (loadingLabel != null) {
      loadingLabel.setVisibility(View.VISIBLE);
    }
    View loadingProgress = this.loadingProgress;
    if (loadingProgress != null) {
      loadingProgress.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Fades the bottom layout from transparent to opaque over 500 ms, then fades in the logo over
   * 250 ms; onCreate set the logo's alpha to 0 beforehand.
   */
  private void animateBottomLayout() {
    ObjectAnimator animator = ObjectAnimator.ofFloat(bottomLayout, "alpha", 0.0F, 1.0F);
    animator.setDuration(500L);
    animator.setStartDelay(0L);
    animator.start();
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ImageView logoImage = IntroActivity.this.logoImage;
        if (logoImage != null) {
          logoImage.animate().alpha(1.0F).setDuration(250L);
        }
      }
    });
  }

  /**
   * The maintenance, blocked and blacklisted screens replace this one even while it is in the
   * background; only the later routing checks inBackground.
   */
  private void navigateNext() {
    // Only MAINTENANCE_BLOCKING stops here; any other mode that is not OFF falls through to the
    // checks below.
    if (businessConfig.getMaintenanceMode() != MaintenanceMode.OFF
        && businessConfig.getMaintenanceMode() == MaintenanceMode.MAINTENANCE_BLOCKING) {
      startActivity(new Intent(this, OngoingMaintenanceActivity.class));
      finish();
      return;
    }
    if (SessionUtils.isAccountBlocked()) {
      startActivity(new Intent(this, BlockedAccountActivity.class));
      finish();
      return;
    }
    if (SessionUtils.isBlacklisted()) {
      startActivity(new Intent(this, BlacklistedUserActivity.class));
      finish();
      return;
    }
    if (!inBackground && !isFinishing() && !isDestroyed()) {
      // Selecting a broadband number skips the onboarding branch and goes straight to
      // SessionUtils.navigate.
      boolean isBroadband = SelectedNumberStore.getSelectedNumber() != null
          && SelectedNumberStore.getSelectedNumber().getProductCategory() == ProductCategory.BROADBAND;
      if (!isBroadband && !SessionManager.hasCompletedOnboarding()) {
        BusinessConfig config = this.businessConfig;
        // The onboarding route applies only when no major release is available, no forced update
        // is pending, and the launch intent carries no destination extra; otherwise
        // SessionUtils.navigate decides.
        if (config != null && !config.isMajorAppReleaseAvailable() && !AppInfo.isUpdateRequired()
            && !getIntent().hasExtra("intent_destination_class_key")) {
          // Saved initial number details that have not expired are passed to
          // InitialNumberDetailsActivity; without them the user goes through openLogin.
          if (NumberUtils.getInitialNumberDetails() != null
              && !NumberUtils.getInitialNumberDetails().hasExpired()) {
            Intent intent = new Intent(this, InitialNumberDetailsActivity.class);
            intent.putExtra("EXTRA_NUMBER_DETAILS", NumberUtils.getInitialNumberDetails());
            startActivity(intent);
            finish();
            return;
          }
          openLogin();
          return;
        }
      }
      // The activity finishes only when SessionUtils.navigate returns true; on false it stays
      // open.
      if (SessionUtils.navigate(this, flowInfo)) {
        finish();
      }
    }
  }

  /**
   * Slides the SIM image from its own width to the left back to 0 with an anticipate-overshoot
   * curve while fading it in. The seven alpha keyframes are evenly spaced, so over the 1000 ms the
   * alpha is 0.06 at 500 ms and only 0.1 at about 833 ms before it jumps to 1. It is posted from
   * onCreate because getWidth returns 0 before layout, and with a width of 0 the slide would cover
   * no distance.
   */
  private void animateSimPack() {
    if (this.animatingSIMPackImage == null) {
      return;
    }
    AnimatorSet set = new AnimatorSet();
    ImageView animatingSIMPackImage = this.animatingSIMPackImage;
    ObjectAnimator animator = ObjectAnimator.ofFloat(animatingSIMPackImage, "translationX",
        animatingSIMPackImage.getWidth() * -1, 0.0F);
    animator.setInterpolator(new AnticipateOvershootInterpolator());
    set.playTogether(animator,
        ObjectAnimator.ofFloat(this.animatingSIMPackImage, "alpha",
            0.0F, 0.02F, 0.04F, 0.06F, 0.08F, 0.1F, 1.0F));
    set.setDuration(1000L);
    set.setStartDelay(0L);
    set.start();
    set.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ImageView logoImage = IntroActivity.this.logoImage;
        if (logoImage != null) {
          logoImage.animate().alpha(1.0F).setDuration(250L);
        }
      }
    });
  }

  /**
   * Loaded consideration details send the user to ConsiderationWelcomeActivity, otherwise to
   * LoginActivity; both cases use a fade transition and finish this screen.
   */
  protected void openLogin() {
    if (considerationDetails == null) {
      startActivity(new Intent(this, LoginActivity.class));
      overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
      finish();
      return;
    }
    startActivity(new Intent(this, ConsiderationWelcomeActivity.class));
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    finish();
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // A restricted client ends startup at once, before any session, tracking or network work.
    if (ClientInfo.isRestricted()) {
      finish();
      return;
    }
    UXCam.startWithKey(AppConstants.UXCAM_KEY);
    VirginApp.onAppLaunch();
    SessionManager.restoreSession();
    // The session-expired flag is reset on every launch, after the stored session has been
    // restored.
    SessionManager.setSessionExpired(false);
    // Without a connection, the offline warning replaces this screen and no request is started.
    if (!NetworkMonitor.isConnected(this)) {
      startActivity(new Intent(this, OfflineWarningActivity.class));
      finish();
      return;
    }
    String version = AppInfo.getVersionLabel(this);
    TextView versionLabel = this.versionLabel;
    if (versionLabel != null && version != null) {
      versionLabel.setText(version);
    }
    AppLoadingTheme appLoadingTheme = ConfigManager.getInstance().getBusinessConfig().getAppLoadingTheme();
    // DEFAULT slides in the SIM image and EID fades in the bottom layout. Both first hide the logo
    // so that the animation's end listener can fade it in; any other theme leaves the logo as it
    // is.
    if (appLoadingTheme == AppLoadingTheme.DEFAULT) {
      ImageView animatingSIMPackImage = this.animatingSIMPackImage;
      if (animatingSIMPackImage != null) {
        animatingSIMPackImage.post(() -> animateSimPack());
      }
      ImageView logoImage = this.logoImage;
      if (logoImage != null) {
        logoImage.setAlpha(0.0F);
      }
    } else if (appLoadingTheme == AppLoadingTheme.EID) {
      View bottomLayout = this.bottomLayout;
      if (bottomLayout != null) {
        bottomLayout.post(() -> animateBottomLayout());
      }
      ImageView logoImage = this.logoImage;
      if (logoImage != null) {
        logoImage.setAlpha(0.0F);
      }
    }
    applyLoadingTheme();
    // Starts the request chain; the popular article is fetched separately because it does not gate
    // navigation.
    loadNextStep();
    loadPopularArticle();
    LaunchOptions.setAppStarted(true);
    VirginApp.getInstance().initTracking();
    initializeScreen();
  }

  @Override
  protected void onResume() {
    // Running loadNextStep again on every resume picks up anything still missing after a return
    // from the background; the loading flags keep it from duplicating requests that are still in
    // flight.
    super.onResume();
    loadNextStep();
    if (SessionManager.isLoggedIn() && SessionManager.getUserProfile() != null) {
      registerPushToken();
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    inBackground = false;
    AnalyticsTracker.updateUserProperties();
    // The plan-view-closed preference is cleared on each start, and StartupState is reset along
    // with it.
    PreferenceStore.getPreferences().edit().putBoolean("pref_is_plan_view_closed_this_session", false).apply();
    StartupState.reset();
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Marking the screen as backgrounded keeps a late callback from routing the user while the app
    // is not visible.
    inBackground = true;
    Dialog dialog = activeDialog;
    if (dialog != null && dialog.isShowing()) {
      activeDialog.dismiss();
    }
  }

  private void setGoogleAdId(String adId) {
    googleAdId = adId;
  }

  /**
   * A fixed analytics name for this screen.
   */
  @Override @Nullable protected String getScreenName() {
    return "0.1_Initial_loading";
  }

  @Override
  protected boolean hasDestinationExtra() {
    return getIntent().hasExtra("intent_destination_class_key");
  }

  @Override
  protected int getLayoutResId() {
    // A launch intent carrying a destination extra gets the router layout; any other launch gets
    // the standard intro layout.
    return getIntent().hasExtra("intent_destination_class_key")
        ? R.layout.activity_intro_router : R.layout.activity_intro;
  }

  @Override
  public boolean isTransparentStatus() {
    // Always true for this screen.
    return true;
  }
}
