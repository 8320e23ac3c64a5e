/*
 * Runs the launch screen. It first checks whether launch is blocked and whether a network is
 * available, then plays a themed intro animation. After that it gathers what the next screen
 * depends on: a guest login when there is no session, business config, flow info, the user's
 * numbers, a navigation graph, product availability and consideration screen details. Each fetch
 * method sets its own request flag so that repeated passes of proceedToNextStep don't start
 * duplicate calls. Each callback or view-model observer stores its result, clears that flag and
 * calls proceedToNextStep again. When the required results are present, the notification
 * permission is handled and navigateToNextScreen picks the destination.
 */
package com.dalnevan.uae.ui.intro

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.animation.AnticipateOvershootInterpolator
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.adjust.sdk.Adjust
import com.apptimize.Apptimize
import com.sendbird.android.handler.SessionTokenRequester
import com.uxcam.UXCam
import com.uxcam.datamodel.UXConfig
import com.dalnevan.common.navigation.model.NavigationRouteDefinition
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.activity.BlacklistedUserActivity
import com.dalnevan.uae.activity.BlockedAccountActivity
import com.dalnevan.uae.activity.ConsiderationWelcomeActivity
import com.dalnevan.uae.activity.InitialNumberDetailsActivity
import com.dalnevan.uae.activity.LoginActivity
import com.dalnevan.uae.activity.OfflineWarningActivity
import com.dalnevan.uae.activity.OngoingMaintenanceActivity
import com.dalnevan.uae.api.ApiServiceFactory
import com.dalnevan.uae.api.QuietCallback
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityIntroBinding
import com.dalnevan.uae.domain.models.config.BusinessConfig
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.model.ConsiderationScreenDetails
import com.dalnevan.uae.model.FlowInfo
import com.dalnevan.uae.model.LoginResponse
import com.dalnevan.uae.model.MyNumbers
import com.dalnevan.uae.model.Notification
import com.dalnevan.uae.model.NotificationTopic
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.MaintenanceState
import com.dalnevan.uae.model.enums.SignupFlowType as NotificationTopicType
import com.dalnevan.uae.model.enums.PromotionTheme
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.AppInfoProvider
import com.dalnevan.uae.util.AppVersionUtils
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.ConfigStrings
import com.dalnevan.uae.util.ConsiderationScreenStore
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.FlowManager
import com.dalnevan.uae.util.NetworkUtils
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.PrefsHelper
import com.dalnevan.uae.util.ProductStore
import com.dalnevan.uae.util.RemoteConfigManager
import com.dalnevan.uae.util.SessionManager
import chat.session.PermissionAware
import chat.session.SendbirdSessionManager
import device.DeviceInfo
import app.extensions.PermissionHelper
import extensions.observeFlow
import app.extensions.setGone
import app.extensions.setVisible
import app.extensions.toVirginError
import flow.FlowFlagHelper
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import app.sendbird.runWithSendBirdToken
import app.sendbird.onSessionExpired as onActivitySessionExpired
import java.util.Locale

/**
 * Registered as the Sendbird token refresher only between onResume and onPause, which is why
 * onSessionExpired is overridden here.
 */
class IntroActivity : IntroBaseActivity<ActivityIntroBinding, IntroViewModel>(), PermissionAware {
    /**
     * Each request flag is set by its fetch method before the call is started and cleared by the
     * matching callback or observer. This lets proceedToNextStep run any number of times while at
     * most one request of each kind is in flight.
     */
    private var configRequested: Boolean = false
    private var flowRequested: Boolean = false
    private var numbersRequested: Boolean = false
    private var loginRequested: Boolean = false
    private var routeRequested: Boolean = false
    private var considerationRequested: Boolean = false
    private var settingsRequested: Boolean = false
    /**
     * Holds the last productAvailable value. While false, proceedToNextStep calls loadRoute again,
     * and for logged-in users navigation stays pending.
     */
    private var routeLoaded: Boolean = false
    /**
     * Set in onStop and cleared in onStart. navigateToNextScreen returns early while it is true,
     * but only after the maintenance, blocked and blacklisted redirects have been checked.
     */
    private var activityStopped: Boolean = false
    /**
     * Evaluated once on first access. A later change to the activity's intent does not change a
     * value that has already been computed.
     */
    private val hasDestinationExtra: Lazy<Boolean>
    private val hasActionOrId: Lazy<Boolean>
    /**
     * Non-null while an error dialog is on screen, so that a second failure doesn't open another
     * one.
     */
    private var errorDialog: AppDialog? = null
    private var permissionDialog: AppDialog? = null
    /**
     * Fetched results. Null means not yet loaded or returned as null, and the next
     * proceedToNextStep pass requests it again.
     */
    private var flowInfo: FlowInfo? = null
    private var considerationDetails: ConsiderationScreenDetails? = null
    private var myNumbers: MyNumbers? = null
    private var loginResponse: LoginResponse? = null
    private var businessConfig: BusinessConfig? = null
    private var navigationRoute: NavigationRouteDefinition? = null
    private var loadingDialog: Dialog? = null
    /**
     * Set only after registerDevice has actually been enqueued, so device registration is sent at
     * most once per activity instance.
     */
    private var deviceIdSent: Boolean = false
    private var androidId: String? = null
    /**
     * Filled asynchronously by the Adjust callback. sendDeviceId does nothing until this value is
     * known.
     */
    private var googleAdId: String? = null
    /**
     * Passed with the POST_NOTIFICATIONS request and matched in onRequestPermissionsResult to
     * recognise the reply.
     */
    private val permissionRequestCode: Int
    private val viewModel: Lazy<IntroViewModel>
    /**
     * Built in init. Each callback reads and writes this activity's fields directly.
     */
    private val considerationCallback: VirginCallback<ConsiderationScreenDetails>
    private val flowInfoCallback: VirginCallback<FlowInfo>
    private val myNumbersCallback: VirginCallback<MyNumbers>
    private val loginCallback: VirginCallback<LoginResponse>
    private val settingsCallback: VirginCallback<ResponseBody>
    protected override fun getScreenName(): String = "0.1_Initial_loading"
    public fun isFullScreen(): Boolean = true
    public override fun getToolbarColorRes(): Int? = R.color.WHITE
    /**
     * View-model state is used only when the launch intent carries the destination extra.
     */
    protected fun usesViewModelState(): Boolean = hasDestinationExtraValue()
    public override fun initListeners() { }
    /**
     * The success handlers feed results back into proceedToNextStep. Config and navigation-route
     * errors open the error dialog, while product-availability errors go to an empty handler. The
     * Sendbird token received here is used to log into the chat session.
     */
    public override fun observeViewModel() {
        observeFlow(getViewModel().businessConfig, { }, this::onBusinessConfigLoaded, { error: Throwable -> onBusinessConfigError(error) })
        observeFlow(getViewModel().navigationRoute, { }, this::onNavigationRouteLoaded, { error: Throwable -> onNavigationRouteError(error) })
        observeFlow(getViewModel().productAvailable, { }, this::onRouteLoaded, { error: Throwable -> onRouteLoadedError(error) })
        runWithSendBirdToken(getViewModel(), false) { token -> onSessionTokenReceived(token) }
    }
    override fun onPause() {
        super.onPause()
        // Pairs with setTokenRefresher in onResume, so the activity is only the refresher while it
        // is in the foreground.
        SendbirdSessionManager.clearTokenRefresher()
    }
    @RequiresApi(33)
    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == this.permissionRequestCode) {
            PermissionHelper.handleRequestResultCallbacks(this, permissions, grantResults, { navigateToNextScreen() }, { showNotificationPermissionDialog() }, { navigateToNextScreen() })
        }
    }
    override fun onResume() {
        super.onResume()
        // Re-runs the loading pass on every resume, for example after onStop blocked navigation.
        // The request flags keep this from duplicating calls already started from initViews.
        proceedToNextStep()
        // The push token is registered only when a session already exists. After a guest login,
        // loginCallback sends it instead.
        if (SessionManager.isLoggedIn() && SessionManager.getSessionId() != null) {
            sendPushToken()
        }
        SendbirdSessionManager.setTokenRefresher(this)
    }
    public override fun onSessionExpired(sessionTokenRequester: SessionTokenRequester) {
        onActivitySessionExpired(getViewModel(), false, sessionTokenRequester)
    }
    override fun onStart() {
        super.onStart()
        activityStopped = false
        AnalyticsTracker.setSignupTypeAttribute()
        // Resets the plan-view-closed flag at every start, so that flag is scoped to one visible
        // session of the app.
        PrefsHelper.getDefaultPrefs().edit().putBoolean("pref_is_plan_view_closed_this_session", false).apply()
        RemoteConfigManager.getInstance()
    }
    override fun onStop() {
        super.onStop()
        activityStopped = true
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }
    public fun getViewModel(): IntroViewModel {
        return viewModel.value
    }
    private fun hasDestinationExtraValue(): Boolean {
        return hasDestinationExtra.value
    }
    private fun hasActionOrIdValue(): Boolean {
        return hasActionOrId.value
    }
    /**
     * configRequested stays set, so loadConfig won't start another request. The error dialog's
     * button finishes the activity.
     */
    private fun onBusinessConfigError(error: Throwable) {
        hideLoading()
        showErrorDialog(error.toVirginError())
    }
    private fun onNavigationRouteError(error: Throwable) {
        hideLoading()
        showErrorDialog(error.toVirginError())
    }
    /**
     * Product-availability failures are ignored here.
     */
    private fun onRouteLoadedError(error: Throwable) { }
    private fun onSessionTokenReceived(token: String) {
        SendbirdSessionManager.login(token, null, this, null, true)
    }
    /**
     * The order of steps matters here. A blocked launch finishes the activity before the launch
     * counter is touched. A missing network redirects to the offline screen before any request
     * starts. Only then does the theme animation begin and loading start.
     */
    public override fun initViews() {
        UXCam.startWithConfiguration(UXConfig.Builder(ConfigStrings.UXCAM_APP_KEY).build())
        VirginApp.syncUxCamUser()
        val binding = this.binding
        if (AppInfoProvider.isLaunchBlocked()) {
            finish()
            return
        }
        // Counted only for launches that passed the blocked check.
        SessionManager.incrementLunchCounter()
        SessionManager.setIdExpiredTakeoverShown(false)
        val networkAccessible = NetworkUtils.isConnectedToNetworkType(this)
        if (!networkAccessible) {
            val intent = Intent(this, OfflineWarningActivity::class.java)
            startActivity(intent)
            finish()
            return
        }
        val versionText = AppVersionUtils.getVersionDisplayText(this)
        if (versionText != null) {
            binding.versionLabel.setText(versionText)
        }
        val theme = BusinessConfigManager.getInstance().config.appLoadingTheme
        if (theme == PromotionTheme.DEFAULT) {
            // Posting defers the animation until after layout, so simPackImage.getWidth() used by
            // the slide-in is no longer zero.
            binding.simPackImage.post(object : Runnable {
                override fun run() {
                    this@IntroActivity.startLogoAnimation()
                }
            })
            // The logo stays transparent until the animation's end listener fades it in. Themes
            // other than DEFAULT and EID leave its alpha unchanged.
            binding.logoImage.setAlpha(0.0f)
        } else if (theme == PromotionTheme.EID) {
            binding.bottomLayout.post(object : Runnable {
                override fun run() {
                    this@IntroActivity.startFadeInAnimation()
                }
            })
            binding.logoImage.setAlpha(0.0f)
        }
        applyThemeBackground()
        // Starts the first loading pass. Without a session, only the guest login is requested at
        // this point.
        proceedToNextStep()
        fetchSettings()
        VirginApp.getInstance().loadAccountInfo()
        // When the launch came with push-style extras, the intent is replaced by one that
        // FlowManager builds from them. If showLoading already evaluated hasDestinationExtra
        // during the pass above, that value still reflects the original launch intent.
        if (hasActionOrIdValue()) {
            val notification = buildNotificationFromIntent()
            val intentFromNotification = FlowManager.createNotificationIntent(this, notification)
            this.intent = intentFromNotification
        }
    }
    private fun fetchSettings() {
        val settingsCall = ApiServiceFactory.settingsService(this).getSettings(false)
        settingsCall.enqueue(settingsCallback)
    }
    private fun hasDestinationExtraCheck(): Boolean {
        val intent = intent
        return intent.hasExtra("intent_destination_class_key")
    }
    /**
     * Returns true when either the "action" extra or the "id" extra is present.
     */
    private fun hasActionOrIdCheck(): Boolean {
        val intent = intent
        if (!intent.hasExtra("action")) {
            if (!intent.hasExtra("id")) {
                return false
            }
        }
        return true
    }
    /**
     * The progress container is toggled only for launches with a destination extra. Otherwise the
     * intro animation is the only visible activity.
     */
    private fun hideLoading() {
        if (hasDestinationExtraValue()) {
            this.binding.containerProgress.setGone()
        }
    }
    private fun showLoading() {
        if (hasDestinationExtraValue()) {
            this.binding.containerProgress.setVisible()
        }
    }
    /**
     * A null config leaves businessConfig null, so the next pass calls loadConfig again.
     */
    internal fun onBusinessConfigLoaded(config: BusinessConfig?) {
        configRequested = false
        businessConfig = config
        proceedToNextStep()
    }
    private fun onNavigationRouteLoaded(route: NavigationRouteDefinition?) {
        routeRequested = false
        navigationRoute = route
        proceedToNextStep()
    }
    /**
     * Clears settingsRequested because loadRoute uses that flag as its guard. A false result makes
     * the next pass call loadRoute again.
     */
    private fun onRouteLoaded(loaded: Boolean) {
        settingsRequested = false
        routeLoaded = loaded
        proceedToNextStep()
    }
    /**
     * Copies the "id", "type" and "action" extras into a new topic. Any extra that is absent
     * leaves its field unset.
     */
    private fun buildNotificationFromIntent(): Notification {
        val notification = Notification()
        getIntent().getData()
        val topic = NotificationTopic()
        if (getIntent().hasExtra("id")) {
            val extras = getIntent().getExtras()
            topic.setNotificationId(extras?.getString("id"))
        }
        if (getIntent().hasExtra("type")) {
            val extras = getIntent().getExtras()
            val type = extras?.getString("type")
            topic.setType(NotificationTopicType.fromValue(type))
        }
        if (getIntent().hasExtra("action")) {
            val extras = getIntent().getExtras()
            topic.action = extras?.getString("action")
        }
        notification.topic = topic
        return notification
    }
    /**
     * Navigates immediately if either check reports the permission as granted. Otherwise it goes
     * through the rationale path.
     */
    private fun checkNotificationPermission() {
        if (PermissionHelper.hasNotificationPermission(this) || PermissionHelper.isPermissionGranted("android.permission.POST_NOTIFICATIONS")) {
            navigateToNextScreen()
        } else {
            handlePermissionRationale()
        }
    }
    /**
     * Same guard pattern as the other fetchers: return if a request is in flight, otherwise mark
     * it and start it. The view-model observer clears the flag.
     */
    private fun loadConfig() {
        if (configRequested) return
        showLoading()
        configRequested = true
        getViewModel().fetchBusinessConfig()
    }
    /**
     * Guarded twice, both against a request in flight and against details already loaded. The
     * language sent is the ISO code of the default locale, for example "en" for an English locale.
     */
    private fun fetchConsideration() {
        if (considerationRequested) return
        if (considerationDetails != null) return
        showLoading()
        considerationRequested = true
        val language = Locale.getDefault().language
        val consideration = ApiServiceFactory.considerationService(this)
        val call = consideration.getConsiderationScreenDetails(language)
        call.enqueue(considerationCallback)
    }
    private fun fetchFlow() {
        if (flowRequested) return
        showLoading()
        flowRequested = true
        val service = ApiServiceFactory.flowService(this)
        val call = service.getFlowInfo()
        call.enqueue(flowInfoCallback)
    }
    // Starts every load that is still missing; moves on once all required data is present.
    private fun proceedToNextStep() {
        // With no session and no login response, only the guest login starts. Every other load
        // waits until loginCallback calls this method again.
        val loggedIn = SessionManager.isLoggedIn()
        if (!loggedIn && loginResponse == null) {
            fetchLogin()
            return
        }
        // Business config is loaded for guests and logged-in users alike.
        if (businessConfig == null) {
            loadConfig()
        }
        val loggedIn2 = SessionManager.isLoggedIn()
        // Flow info and numbers are fetched only for logged-in users.
        if (loggedIn2 == true && flowInfo == null) {
            fetchFlow()
        }
        val loggedIn3 = SessionManager.isLoggedIn()
        if (loggedIn3 == true && myNumbers == null) {
            fetchNumbers()
        }
        // The navigation graph needs business config and an initialised Apptimize. If Apptimize is
        // not ready, the listener marks the app active and loads the graph when initialisation
        // finishes.
        if (navigationRoute == null && businessConfig != null) {
            val app = VirginApp.getInstance()
            val isApptimizeReady = app.isActive
            if (isApptimizeReady) {
                loadNavigation()
            } else {
                Apptimize.setOnApptimizeInitializedListener {
                    VirginApp.getInstance().isActive = true
                    this@IntroActivity.loadNavigation()
                }
            }
        }
        // Repeats until product availability reports true.
        if (!routeLoaded) {
            loadRoute()
        }
        if (googleAdId == null) {
            // The ad id arrives asynchronously and is only stored here. Device registration picks
            // it up on a later pass.
            Adjust.getGoogleAdId(this) { adId ->
                this@IntroActivity.googleAdId = adId
            }
        }
        val loggedIn4 = SessionManager.isLoggedIn()
        // Device registration needs a login, a session id and both device ids. Until sendDeviceId
        // actually sends it, deviceIdSent stays false and the attempt repeats.
        if (loggedIn4 == true && !deviceIdSent) {
            val sessionId = SessionManager.getSessionId()
            if (sessionId != null) {
                sendDeviceId()
            }
        }
        // Consideration details are requested for everyone but never hold back navigation below.
        if (considerationDetails == null) {
            fetchConsideration()
        }
        // Example: a logged-in user with config, route, flowInfo and myNumbers set but routeLoaded
        // false gives stepsPending true and returns. When onRouteLoaded(true) calls back in,
        // stepsPending becomes false. A guest with a loginResponse is never pending here, whatever
        // routeLoaded is.
        if (navigationRoute == null || businessConfig == null) return
        val loggedIn5 = SessionManager.isLoggedIn()
        val stepsPending = if (loggedIn5 == true) {
            if (flowInfo == null || myNumbers == null) {
                true
            } else if (!routeLoaded) {
                true
            } else {
                false
            }
        } else {
            loginResponse == null
        }
        if (stepsPending) return
        val app2 = VirginApp.getInstance()
        val isApptimizeReady2 = app2.isActive
        // The permission step, and the navigation that follows it, also wait for Apptimize
        // initialisation.
        if (isApptimizeReady2) {
            checkNotificationPermission()
        } else {
            Apptimize.setOnApptimizeInitializedListener {
                VirginApp.getInstance().isActive = true
                this@IntroActivity.checkNotificationPermission()
            }
        }
    }
    /**
     * Requests a guest session. loginCallback stores the session and re-enters proceedToNextStep.
     */
    private fun fetchLogin() {
        if (loginRequested) return
        showLoading()
        loginRequested = true
        val service = ApiServiceFactory.authService(this)
        val call = service.guestLogin()
        call.enqueue(loginCallback)
    }
    /**
     * Uses settingsRequested as its guard, which onRouteLoaded clears.
     */
    private fun loadRoute() {
        if (settingsRequested) return
        showLoading()
        settingsRequested = true
        getViewModel().fetchProduct()
    }
    private fun fetchNumbers() {
        if (numbersRequested) return
        showLoading()
        numbersRequested = true
        val service = ApiServiceFactory.numbersService(this)
        val call = service.getMyNumbers()
        call.enqueue(myNumbersCallback)
    }
    /**
     * Guarded by routeRequested, which onNavigationRouteLoaded clears.
     */
    private fun loadNavigation() {
        if (routeRequested) return
        showLoading()
        routeRequested = true
        getViewModel().fetchSignupGraph()
    }
    /**
     * Below API 33 this does nothing, because POST_NOTIFICATIONS is only requested at runtime from
     * API 33 on.
     */
    private fun requestNotificationPermission() {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 33) {
            val activity = this
            PermissionHelper.requestMissing(activity, arrayOf("android.permission.POST_NOTIFICATIONS"), permissionRequestCode)
        }
    }
    @SuppressLint("InlinedApi")
    private fun handlePermissionRationale() {
        val activity = this
        val shouldShow = PermissionHelper.shouldShowRationale(activity, "android.permission.POST_NOTIFICATIONS")
        if (shouldShow) {
            showNotificationPermissionDialog()
        } else {
            requestNotificationPermission()
        }
    }
    /**
     * The Android id is read once and cached. When either id is still missing, the method returns
     * without setting deviceIdSent, so a later pass tries again. The request is fire-and-forget.
     */
    private fun sendDeviceId() {
        if (androidId == null) {
            val resolver = getContentResolver()
            androidId = Settings.Secure.getString(resolver, "android_id")
        }
        val id = googleAdId
        if (id != null) {
            val localAdId = id
            val localAndroidId = androidId
            if (localAndroidId != null) {
                val api = ApiServiceFactory.deviceService(this)
                val call = api.registerDevice(localAdId, localAndroidId)
                call.enqueue(QuietCallback())
                deviceIdSent = true
            }
        }
    }
    /**
     * Called from onResume and after a guest login. Nothing is sent without a session id or with
     * an empty token.
     */
    private fun sendPushToken() {
        val token = DeviceInfo.getPushToken(VirginApp.getInstance())
        val sessionId = SessionManager.getSessionId()
        if (sessionId != null) {
            val isEmpty = TextUtils.isEmpty(token)
            if (!isEmpty) {
                val service = ApiServiceFactory.deviceService(this)
                val call = service.registerPushToken(token)
                call.enqueue(QuietCallback())
            }
        }
    }
    /**
     * Only themes other than DEFAULT change the backgrounds, using the theme's own resources. EID
     * also gives the version label a pill background, and a null theme keeps the layout defaults.
     */
    private fun applyThemeBackground() {
        val binding = this.binding
        val theme = BusinessConfigManager.getInstance().config.appLoadingTheme
        if (theme != null && theme !== PromotionTheme.DEFAULT) {
            binding.bottomLayout.setBackgroundResource(theme.getBackground())
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, theme.getBackgroundColor()))
            if (theme === PromotionTheme.EID) {
                binding.versionLabel.setBackgroundResource(R.drawable.bg_version_number_pill)
            }
        }
    }
    /**
     * At most one error dialog is shown. Its button clears the reference and finishes the
     * activity, so every load error ends this screen.
     */
    private fun showErrorDialog(error: VirginError) {
        if (errorDialog == null) {
            val activity = this
            val title = getString(R.string.label_error)
            val message = error.getDisplayMessage(getResources())
            val buttonLabel = getString(R.string.btn_ok)
            errorDialog = DialogFactory.showDialogWithCallback(activity, title, message, buttonLabel, { _: AppDialog ->
                errorDialog = null
                finish()
            }, false)
        }
    }
    @RequiresApi(33)
    private fun showNotificationPermissionDialog() {
        if (permissionDialog == null) {
            val activity = this
            val title = getString(R.string.label_push_notification_access)
            val message = getString(R.string.label_push_notification_access_request)
            val primaryLabel = getString(R.string.btn_allow)
            // Allow records the permission with markPermissionPermanentlyDenied before requesting
            // it again.
            val onAllow = { _: AppDialog ->
                PermissionHelper.markPermissionPermanentlyDenied("android.permission.POST_NOTIFICATIONS")
                requestNotificationPermission()
                permissionDialog = null
            }
            val secondaryLabel = getString(R.string.btn_cancel)
            val onCancel = { _: AppDialog ->
                navigateToNextScreen()
                permissionDialog = null
            }
            val tertiaryLabel = getString(R.string.btn_never_ask_again)
            val onNeverAsk = { _: AppDialog ->
                PermissionHelper.markPermissionPermanentlyDenied("android.permission.POST_NOTIFICATIONS")
                navigateToNextScreen()
                permissionDialog = null
            }
            permissionDialog = DialogFactory.showDialogWithThreeButtons(activity, title, message, primaryLabel, onAllow, secondaryLabel, onCancel, tertiaryLabel, onNeverAsk, false)
        }
    }
    /**
     * Fades the bottom layout from 0 to 1 over 500 ms. When that ends, the logo fades in over 250
     * ms.
     */
    private fun startFadeInAnimation() {
        val animator = ObjectAnimator.ofFloat(this.binding.bottomLayout, "alpha", *floatArrayOf(0f, 1f))
        animator.duration = 500L
        animator.startDelay = 0L
        animator.start()
        animator.addListener(object : AnimatorListenerAdapter() {
            public override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                this@IntroActivity.binding.logoImage.animate().alpha(1f).setDuration(250L)
            }
        })
    }
    private fun startLogoAnimation() {
        val binding = this.binding
        val animatorSet = AnimatorSet()
        val simPackImage = binding.simPackImage
        // Slides the image in from one full width to the left. For example, a 300 px wide image
        // starts at translationX -300, then ends at 0 with the anticipate-overshoot bounce.
        val translationX = ObjectAnimator.ofFloat(simPackImage, "translationX", *floatArrayOf((simPackImage.getWidth() * -1).toFloat(), 0f))
        translationX.setInterpolator(AnticipateOvershootInterpolator())
        // The seven alpha keyframes are spaced evenly over the animation's progress. Alpha stays
        // at or below 0.1 for the first five of the six steps and reaches 1 only in the last one.
        animatorSet.playTogether(translationX, ObjectAnimator.ofFloat(binding.simPackImage, "alpha", *floatArrayOf(0f, 0.02f, 0.04f, 0.06f, 0.08f, 0.1f, 1f)))
        animatorSet.setDuration(1000L)
        animatorSet.setStartDelay(0L)
        animatorSet.start()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            public override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.logoImage.animate().alpha(1f).setDuration(250L)
            }
        })
    }
    /**
     * Checks run in a fixed order: blocking maintenance, then blocked account, then blacklisted
     * customer. Only after these does the stopped or finishing check stop navigation. Then comes
     * the pre-login branch, and finally flow-based navigation.
     */
    private fun navigateToNextScreen() {
        // A null config also enters this branch, since null != OFF. Its state is then null rather
        // than MAINTENANCE_BLOCKING, so it falls through to the next check.
        if (businessConfig?.maintenanceMode != MaintenanceState.OFF) {
            val maintenanceState = businessConfig?.maintenanceMode
            if (maintenanceState == MaintenanceState.MAINTENANCE_BLOCKING) {
                val intent = Intent(this, OngoingMaintenanceActivity::class.java)
                startActivity(intent)
                finish()
                return
            }
        }
        val isBlocked = FlowManager.isBlocked()
        if (isBlocked) {
            val intent = Intent(this, BlockedAccountActivity::class.java)
            startActivity(intent)
            finish()
            return
        }
        val isBlacklisted = FlowManager.isCustomerBlacklisted()
        if (isBlacklisted) {
            val intent = Intent(this, BlacklistedUserActivity::class.java)
            startActivity(intent)
            finish()
            return
        }
        if (activityStopped || isFinishing || isDestroyed) {
            return
        }
        val hasProduct = ProductStore.loadCurrentProduct() != null
        // Gives 1 only when a current product exists and its category is BROADBAND.
        val isBroadbandProduct = if (hasProduct && ProductStore.loadCurrentProduct()?.productCategory == CustomerSegment.BROADBAND) 1 else 0
        val isBroadbandScreen = hasProduct && isBroadbandProduct == 1
        // Example: a guest with no broadband product, a loaded config, no major release, no
        // required update and no destination extra takes this branch. An unexpired reserved number
        // goes to its details screen; otherwise the user goes to login or consideration.
        if (!isBroadbandScreen && !SessionManager.isFullyLoggedIn()) {
            if (businessConfig != null) {
                if (businessConfig?.isMajorAppReleaseAvailable == false) {
                    val isAppUpdateRequired = AppVersionUtils.isAppUpdateRequired()
                    if (!isAppUpdateRequired) {
                        val hasDestination = hasDestinationExtraValue()
                        if (!hasDestination) {
                            val initialNumber = NumberStore.getInitialReservedNumber()
                            if (initialNumber != null) {
                                val hasExpired = initialNumber.hasExpired()
                                if (!hasExpired) {
                                    val intent = Intent(this, InitialNumberDetailsActivity::class.java)
                                    intent.putExtra("EXTRA_NUMBER_DETAILS", NumberStore.getInitialReservedNumber())
                                    startActivity(intent)
                                    finish()
                                    return
                                }
                            }
                            navigateToLoginOrConsideration()
                            return
                        }
                    }
                }
            }
        }
        // flowInfo can still be null here. The activity finishes only when FlowManager reports
        // that it navigated.
        val navigated = FlowManager.navigateForFlow(this, flowInfo)
        if (navigated) {
            finish()
        }
    }
    /**
     * Loaded consideration details lead to the welcome screen, otherwise the user goes to login.
     * Both paths use the fade transition and finish this activity.
     */
    private fun navigateToLoginOrConsideration() {
        val details = considerationDetails
        if (details == null) {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            val resources = R.anim.fade_in
            overridePendingTransition(resources, R.anim.fade_out)
            finish()
        } else {
            val intent = Intent(this, ConsiderationWelcomeActivity::class.java)
            startActivity(intent)
            val resources = R.anim.fade_in
            overridePendingTransition(resources, R.anim.fade_out)
            finish()
        }
    }
    /**
     * Runs at construction, before any lifecycle method. The view model itself is resolved on the
     * first getViewModel call.
     */
    init {
        this.permissionRequestCode = 9001
        this.viewModel = viewModels<IntroViewModel>()
        this.hasDestinationExtra = lazy { hasDestinationExtraCheck() }
        this.hasActionOrId = lazy { hasActionOrIdCheck() }
        this.considerationCallback = object : VirginCallback<ConsiderationScreenDetails>() {
            public override fun onError(call: Call<ConsiderationScreenDetails>, error: ResponseBody, virginError: VirginError) {
                // A consideration failure shows nothing to the user; a later pass requests it
                // again while details are still null.
                considerationRequested = false
                if (isFinishing || isDestroyed) return
                hideLoading()
            }
            // A null body leaves considerationDetails null, so fetchConsideration asks again on
            // the next pass. The result is also saved to ConsiderationScreenStore.
            public override fun onSuccess(call: Call<ConsiderationScreenDetails>, t: ConsiderationScreenDetails?, response: Response<*>?) {
                if (isFinishing || isDestroyed) return
                considerationDetails = t
                considerationRequested = false
                hideLoading()
                ConsiderationScreenStore.setConsiderationScreenDetails(t)
                proceedToNextStep()
            }
        }
        // The flag is cleared before the finishing check, so a reply arriving after finish still
        // releases the guard.
        this.flowInfoCallback = object : VirginCallback<FlowInfo>() {
            public override fun onError(call: Call<FlowInfo>, body: ResponseBody?, virginError: VirginError) {
                flowRequested = false
                if (!isFinishing && !isDestroyed) {
                    hideLoading()
                    showErrorDialog(virginError)
                }
            }
            public override fun onSuccess(call: Call<FlowInfo>, t: FlowInfo?, response: Response<*>?) {
                flowRequested = false
                if (isFinishing || isDestroyed) return
                // Flow info is accepted only with non-null status flags. Otherwise the reply is
                // treated as an error, which shows the error dialog.
                if (t != null) {
                    val flags = t.flowStatusFlags
                    if (flags != null) {
                        flowInfo = t
                        // The passport flag helpers run only while no business-config request is
                        // pending.
                        if (!configRequested) {
                            val flowStatusFlags = t.flowStatusFlags
                            FlowFlagHelper.updateMoiPassportFlag(flowStatusFlags)
                            val flowStatusFlags2 = t.flowStatusFlags
                            FlowFlagHelper.skipMoiPassport(flowStatusFlags2)
                        }
                        val isReactivatedInFlow = FlowFlagHelper.isReactivatedInFlow(t)
                        // For a reactivated flow, number and product are marked selected and
                        // device add-on eligibility is cleared. This happens before saveFlowInfo
                        // persists the flags.
                        if (isReactivatedInFlow) {
                            val flowStatusFlags = t.flowStatusFlags
                            flowStatusFlags?.put("is_number_selected", true)
                            val flowStatusFlags2 = t.flowStatusFlags
                            flowStatusFlags2?.put("is_product_selected", true)
                            val flowStatusFlags3 = t.flowStatusFlags
                            flowStatusFlags3?.put("is_eligible_for_device_addon", false)
                        }
                        FlowManager.saveFlowInfo(t)
                        AnalyticsTracker.setSignupTypeAttribute()
                        proceedToNextStep()
                    } else {
                        onError(call, null, VirginError())
                    }
                } else {
                    onError(call, null, VirginError())
                }
            }
        }
        // Failures show the error dialog, and its button finishes the activity.
        this.myNumbersCallback = object : VirginCallback<MyNumbers>() {
            public override fun onError(call: Call<MyNumbers>, error: ResponseBody, virginError: VirginError) {
                numbersRequested = false
                if (!isFinishing && !isDestroyed) {
                    hideLoading()
                    showErrorDialog(virginError)
                }
            }
            // Numbers are saved to NumberStore. A null body leaves myNumbers null, so the next
            // pass fetches again.
            public override fun onSuccess(call: Call<MyNumbers>, t: MyNumbers?, response: Response<*>?) {
                numbersRequested = false
                if (isFinishing || isDestroyed) return
                myNumbers = t
                t?.also { NumberStore.saveClientNumbers(it.numbers) }
                proceedToNextStep()
            }
        }
        this.loginCallback = object : VirginCallback<LoginResponse>() {
            public override fun onError(call: Call<LoginResponse>, error: ResponseBody, virginError: VirginError) {
                loginRequested = false
                if (!isFinishing && !isDestroyed) {
                    hideLoading()
                    showErrorDialog(virginError)
                }
            }
            // The session id and profile are stored before the next pass runs. The push token is
            // sent afterwards, because sendPushToken needs a session id.
            public override fun onSuccess(call: Call<LoginResponse>, t: LoginResponse?, response: Response<*>?) {
                loginRequested = false
                if (isFinishing || isDestroyed) return
                loginResponse = t
                t?.also {
                    SessionManager.setSessionId(it.sessionId)
                    SessionManager.setUserProfile(it.userProfile)
                }
                proceedToNextStep()
                sendPushToken()
            }
        }
        // Receives the reply to fetchSettings, which is enqueued once from initViews without a
        // guard flag.
        this.settingsCallback = object : VirginCallback<ResponseBody>() {
            public override fun onError(call: Call<ResponseBody>, error: ResponseBody?, virginError: VirginError) {
            }
            public override fun onSuccess(call: Call<ResponseBody>, t: ResponseBody?, response: Response<*>?) {
            }
        }
    }
}
