/*
 * Lets the user choose how to activate an eSIM for the number held in the flow session: a MOI
 * document scan, a BELMETRA login, or a driver path that proceeds straight on. The MOI and
 * BELMETRA buttons first ask the server for saved plans and refuse to continue when a
 * BROADBAND_DEVICE plan is found. checkLocationAndProceedForMoi and checkLocationAndProceedForESIM
 * then run a UAE location check, a device VPN check and a server location check. The MOI path gets
 * an authorization through MoiViewModel, and the collector in subscribeUI uses it to initialize
 * DocumentReaderSDK and launch the scanner. The BELMETRA path logs in, then fetches numbers and
 * flow status, and fetches the product after flow status. These fetches share one progress dialog
 * and a set of in-progress flags, and only the last of them to finish dismisses the dialog and
 * proceeds the flow.
 */
package com.dalnevan.uae.fragment

import android.content.Intent
import android.content.SharedPreferences
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.activity.VirginBaseActivity as VirginActivity
import com.dalnevan.uae.activity.BlacklistedUserActivity
import com.dalnevan.uae.activity.BlockedAccountActivity
import com.dalnevan.uae.activity.ContinueWithBELMETRAEsimLandingActivity
import com.dalnevan.uae.activity.EligibilityCheckErrorsActivity
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentBelmetraEsimTypeBinding
import com.dalnevan.uae.model.FlowInfo
import com.dalnevan.uae.model.LoginResponse
import com.dalnevan.uae.model.MyNumbers
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.ProductResponse
import com.dalnevan.uae.model.SavedPlans
import com.dalnevan.uae.model.CheckVPNResponse as VpnCheckResponse
import com.dalnevan.uae.model.enums.IdType as IdentityDocumentType
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.ui.moi.MoiStateHolder
import com.dalnevan.uae.ui.moi.MoiViewModel
import com.dalnevan.uae.ui.moi.document.MoiDocumentScannerActivity
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.DeepLinkRouter
import com.dalnevan.uae.util.DeviceEligibilityChecker
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FeatureFlags
import com.dalnevan.uae.util.FeatureFlags2
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.Logger2
import com.dalnevan.uae.util.Prefs
import com.dalnevan.uae.util.ProgressDialogs
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.PlanCache
import com.dalnevan.uae.util.UserSession
import com.dalnevan.uae.api.ApiClient
import com.fenvabex.mdr.DocumentReaderSDK
import com.fenvabex.mdr.data.model.MDRLicenseConfig
import com.fenvabex.mdr.handler.MDRInitializationHandler
import dagger.hilt.android.AndroidEntryPoint
import auth.AuthManager
import com.afollestad.materialdialogs.MaterialDialog as LoadingDialog
import extensions.collectWithLoading
import app.extensions.setLeftDrawable
import app.extensions.toVirginError
import app.location.LocationProvider
import vpn.VpnDetector
import loading.LoadingConfig
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import kotlinx.coroutines.launch
import java.util.HashMap
import android.app.Activity

/**
 * The base class is typed by the view binding and MoiViewModel, and the bindingInflater and
 * viewModel overrides below supply both of them.
 */
@AndroidEntryPoint
class BELMETRAEsimTypeFragment : Hilt_BELMETRAEsimTypeFragment<FragmentBelmetraEsimTypeBinding, MoiViewModel>() {
    /**
     * Takes no arguments, because the fragment reads its inputs from the flow session, preferences
     * and UserSession instead of a Bundle.
     */
    companion object {
        @JvmStatic
        fun newInstance(): BELMETRAEsimTypeFragment = BELMETRAEsimTypeFragment()
    }

    /**
     * Left empty, because click listeners are attached in onViewCreated once the binding exists.
     */
    override fun setupListeners() {}

    /**
     * Scoped to this fragment. Its isLoadingFlow value records whether DocumentReaderSDK has
     * already been initialized.
     */
    override val viewModel: MoiViewModel by viewModels()

    /**
     * Set by getSavedPlans' callback to whether the selected saved number has a BROADBAND_DEVICE
     * plan.
     */
    private var isSavedPlanWithIphoneOrBroadbandDevice = false
    /**
     * Read once when the fragment object is constructed, so the flow session's params must already
     * hold a NumberDetails under this key. The non-null cast throws if the entry is missing or has
     * another type.
     */
    val numberDetails = VirginApp.getFlowSession().getParams()["EXTRA_NUMBER_DETAILS"] as NumberDetails

    /**
     * Lazy, so requireActivity runs only on first use, which comes from the location checks after
     * the fragment is attached.
     */
    private val locationProvider by lazy {
        LocationProvider(
            requireActivity(),
        )
    }

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment is created. Result codes other than RESULT_OK and -2 are ignored.
     */
    private val scanningMdrScreenLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Reuses the session's own params map, marks the step as a MOI instant activation
                // rather than a child eSIM, and hands the map to proceed.
                VirginApp.getFlowSession().getParams()!!.let {
                    it["chose_child_esim"] = false
                    it["chose_moi_instant_activation"] = true
                    VirginApp.getFlowSession().proceed(requireActivity(), it)
                }
            }
            // The scanner reports a failed check with result code -2
            else if (result.resultCode == -2) {
                // Reads the VirginError the scanner put under EXTRA_ERROR. The value stays null
                // when no data Intent came back.
                val virginError =
                    result.data?.let {
                        // API 33 added the typed getParcelableExtra overload. Older versions use
                        // the deprecated untyped call with a safe cast, which yields null for any
                        // other type.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            it.getParcelableExtra("EXTRA_ERROR", VirginError::class.java)
                        else
                            @Suppress("DEPRECATION")
                            it.getParcelableExtra<Parcelable>("EXTRA_ERROR") as? VirginError
                    }

                // The error screen opens even when no error could be read, and it then receives
                // null.
                handleEligibilityError(virginError)
            }
        }

    /**
     * Opens EligibilityCheckErrorsActivity with the error under EXTRA_ELIGIBILITY_CHECK_ERROR.
     * loginCallback builds the same Intent for error 7090.
     */
    private fun handleEligibilityError(virginError: VirginError?) {
        val intent = Intent(requireActivity(), EligibilityCheckErrorsActivity::class.java)
        intent.putExtra("EXTRA_ELIGIBILITY_CHECK_ERROR", virginError)
        startActivity(intent)
    }

    /**
     * Tells the base class how to inflate this fragment's binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBelmetraEsimTypeBinding
        get() = FragmentBelmetraEsimTypeBinding::inflate

    /**
     * Left empty, because view setup happens in onViewCreated.
     */
    override fun setupView() {}

    /**
     * Each successful authorization from MoiStateHolder passes its configuration data as the
     * DocumentReaderSDK license and its login token on to initMDRSDK.
     */
    override fun subscribeUI() {
        collectWithLoading(
            MoiStateHolder.authorizationFlowSync,
            onSuccess = {data ->
                initMDRSDK(data.authorization.configurationResponse.data, data.authorization.loginResponse.data.token)
            },
            onError = {
                if (it.toVirginError().isError606){
                    // Error 606 gets a retry dialog whose action is onBackPressed. Every other
                    // error gets the generic error dialog.
                    DialogUtils.showRetryDialog(requireActivity(), { onBackPressed() })
                }else{
                    DialogUtils.showErrorDialog(activity, it.toVirginError())
                }
            },
            loadingConfig = LoadingConfig()
        )
    }

    /**
     * Runs at most once per view model. Later authorizations return early at the guard below,
     * because isLoadingFlow is already true.
     */
    private fun initMDRSDK(licenseKey: String, token: String) {
        if (viewModel.isLoadingFlow.value == true) return
        val mdrLicenseConfig = MDRLicenseConfig(licenseKey)
        // Initialization completes asynchronously, and nothing more happens until the handler is
        // called.
        DocumentReaderSDK.initializeDocumentReader(
            requireContext(),
            mdrLicenseConfig,
            object : MDRInitializationHandler {
                override fun onInitialisationCompleted(status: Boolean, message: String) {
                    // On a false status nothing is done and isLoadingFlow stays unset, so the next
                    // authorization emission can try again.
                    if (status) {
                        // Set before launching, so later calls to
                        // startMoiDocumentScannerScreen(latitude, longitude) reuse the stored
                        // token instead of fetching a new authorization.
                        viewModel.isLoadingFlow.value = true
                        startMoiDocumentScannerScreen(token)
                    }
                }
            },
        )
    }

    /**
     * Launches the scanner with the token as EXTRA_TOKEN. A null token launches nothing.
     */
    private fun startMoiDocumentScannerScreen(token: String?) {
        if (token != null) {
            Intent(activity, MoiDocumentScannerActivity::class.java)
                .apply {
                    putExtra("EXTRA_TOKEN", token)
                }.run(scanningMdrScreenLauncher::launch)
        }
    }

    // ------------------------------------------------------------------- UAE PASS INTEGRATION
    private val belmeTraLoginLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.data != null && result.data!!.extras != null) {
                // Only a RESULT_OK that carries extras starts the login. A cancelled screen or one
                // without extras leaves the fragment unchanged.
                if (result.resultCode == Activity.RESULT_OK) {
                    // This is the assignment the lateinit token needs before loginWithBELMETRA
                    // reads it.
                    belmeTraToken = result.data?.extras?.getString("EXTRA_TOKEN") ?: ""
                    // Missing extras become empty strings.
                    email = result.data?.extras?.getString("EXTRA_EMAIL") ?: ""
                    idn = result.data?.extras?.getString("EXTRA_IDN") ?: ""
                    loginWithBELMETRA()
                }
            }
        }

    private lateinit var belmeTraToken: String
    private var email: String = ""
    private var idn: String = ""
    /**
     * Filled from the user profile in onViewCreated and sent with the login request.
     */
    private var accountNumber: String = ""

    /**
     * Set by verifyToken and by a successful login. checkLocationAndProceedForESIM reads it to
     * choose between proceeding directly and opening the login screen.
     */
    var isLoginUsingBELMETRA: Boolean = false
    /**
     * Stops a second login request while one is pending. The callback clears it again on success
     * and on error.
     */
    private var loginInProgress = false

    /**
     * One dialog shared by the login follow-up fetches. Only dismissLoginProgressDialog closes it,
     * and only after every fetch flag has cleared.
     */
    private var loginProgressDialog: LoadingDialog? = null

    private fun loginWithBELMETRA() {
        // Returns without doing anything while a login request is still pending.
        if (loginInProgress) return

        loginInProgress = true
        val prefs: SharedPreferences = Prefs.getAppPrefs()
        // Saved preference values take priority over the values just returned by the login screen.
        // Each field is used only when its preference is missing.
        belmeTraToken = prefs.getString("PREF_BELMETRA_TOKEN ", null) ?: belmeTraToken
        email = Prefs.getDefaultPrefs().getString("PREF_BELMETRA_ESIM_ID_DETAILS_EMAIL", null) ?: email
        idn = Prefs.getDefaultPrefs().getString("PREF_BELMETRA_ESIM_ID_DETAILS_IDN", null) ?: idn

        // Configures loginCallback's own titled loading dialog before the request is enqueued.
        loginCallback.showDialogWithTitle(
            requireActivity(),
            R.string._loading,
            R.string._please_wait,
        )
        ApiClient.apiService(activity).loginWithBelmeTraAccount(belmeTraToken, idn, accountNumber).enqueue(loginCallback)
    }

    /**
     * Handles the login response, stores the session and profile, and starts the follow-up fetches
     * whose completion routes the flow on.
     */
    private val loginCallback =
        object : VirginCallback<LoginResponse>() {
            override fun onError(
                call: Call<LoginResponse>?,
                errorBody: ResponseBody?,
                virginError: VirginError,
            ) {
                // The flag is cleared first, so a later tap can retry. At this point no shared
                // dialog usually exists yet, so the dismiss call returns early.
                loginInProgress = false
                dismissLoginProgressDialog(false)
                // Error 7090 opens the eligibility error screen, and every other error uses the
                // generic dialog.
                if (virginError.isError7090) {
                    val intent = Intent(requireActivity(), EligibilityCheckErrorsActivity::class.java)
                    intent.putExtra("EXTRA_ELIGIBILITY_CHECK_ERROR", virginError)
                    startActivity(intent)
                } else {
                    DialogUtils.showErrorDialog(activity, virginError)
                }
            }

            override fun onSuccess(
                call: Call<LoginResponse>?,
                body: LoginResponse?,
                response: Response<*>?,
            ) {
                if (body != null) {
                    loginInProgress = false
                    // Marks the session as logged in through BELMETRA, before the body is checked
                    // for user data.
                    isLoginUsingBELMETRA = true

                    if (body.sessionId != null && body.userProfile != null) {
                        UserSession.setSessionId(body.sessionId)
                        UserSession.setUserProfile(body.userProfile)

                        val email = UserSession.getUserProfile().accountNumber.toString()+"@carrier.example"
                        AuthManager.authenticate(VirginApp.getInstance(), email,null){ isAuthenticated->
                            Logger2.debug("Auth success ?",isAuthenticated.toString())
                        }
                        // Only non-social logins record the latest email and log the "login"
                        // analytics event.
                        if (!body.userProfile.isSocialLogin) {
                            UserSession.setLatestLoggedEmail(body.userProfile.email)
                            AnalyticsTracker.logEvent2("login")
                        }
                        VirginApp.syncUxCamUser()

                        // The fetches below route on once they all end, through this dialog.
                        showLoginProgressDialog(R.string._please_wait)
                        // fetchUsersNumbers and fetchFlowStatus each raise their own flag, and
                        // their show calls with 0 keep the dialog created just above.
                        fetchUsersNumbers()
                        fetchFlowStatus()
                        // loadAccountInfo and resetPlanCache raise no flag, so they never hold
                        // back the dismissal.
                        VirginApp.getInstance().loadAccountInfo()
                        PlanCache.resetPlanCache()
                    } else {
                        // A body without a session or profile is sent to onError with a
                        // descriptive VirginError. The !! relies on the Retrofit response being
                        // present.
                        onError(
                            call,
                            response!!.errorBody(),
                            VirginError("Login failed! no user data provided"),
                        )
                    }
                } else {
                    // A null body is treated as a generic error.
                    onError(call, null, VirginError())
                }
            }
        }

    /**
     * True from fetchUsersNumbers until its callback ends, and it keeps the shared dialog open
     * meanwhile.
     */
    private var fetchingUserNumbersInProgress = false
    private val userNumbersCallback =
        object : VirginCallback<MyNumbers>() {
            override fun onError(
                call: Call<MyNumbers>?,
                errorBody: ResponseBody?,
                virginError: VirginError,
            ) {
                // Cleared before the alive check, so the flag is released even when the host is
                // gone.
                fetchingUserNumbersInProgress = false
                if (!isHolderActivityAlive) return
                dismissLoginProgressDialog(false)
                DialogUtils.showErrorDialog(activity, virginError)
            }

            override fun onSuccess(
                call: Call<MyNumbers>?,
                body: MyNumbers?,
                response: Response<*>?,
            ) {
                fetchingUserNumbersInProgress = false
                if (!isHolderActivityAlive) return
                if (body != null) {
                    // The numbers are saved, and then the fragment routes out only if no other
                    // fetch is still pending.
                    NumberStore.saveClientNumbers(body.numbers)
                    dismissLoginProgressDialog(true)
                }
            }
        }

    /**
     * True from fetchFlowStatus until its callback ends. The blocked and blacklisted branches
     * clear it without dismissing.
     */
    private var fetchingFlowStatusInProgress = false
    private val flowStatusCallback =
        object : VirginCallback<FlowInfo>() {
            override fun onError(
                call: Call<FlowInfo>?,
                errorBody: ResponseBody?,
                virginError: VirginError,
            ) {
                if (!isHolderActivityAlive) return
                fetchingFlowStatusInProgress = false
                dismissLoginProgressDialog(false)
                DialogUtils.showErrorDialog(activity, virginError)
            }

            override fun onSuccess(
                call: Call<FlowInfo>?,
                body: FlowInfo?,
                response: Response<*>?,
            ) {
                if (body != null) {
                    if (!isHolderActivityAlive) return
                    fetchingFlowStatusInProgress = false
                    // A body without flowStatusFlags counts as an error.
                    if (body.flowStatusFlags == null) {
                        onError(call, null, VirginError())
                        return
                    }
                    // Saved first, because the blocked and blacklisted checks below read
                    // FeatureFlags2.
                    FeatureFlags2.saveFlowInfo(body)

                    // makeRestartActivityTask starts BlockedAccountActivity as the root of a
                    // cleared task, and the host activity is finished as well.
                    if (FeatureFlags2.isAccountBlocked() == true) {
                        startActivity(
                            Intent.makeRestartActivityTask(
                                Intent(
                                    activity,
                                    BlockedAccountActivity::class.java,
                                ).component,
                            ),
                        )
                        activity!!.finish()
                        return
                    }
                    // Handled the same way as a blocked account, but with BlacklistedUserActivity.
                    if (FeatureFlags2.isBlacklisted() == true) {
                        startActivity(
                            Intent.makeRestartActivityTask(
                                Intent(
                                    activity,
                                    BlacklistedUserActivity::class.java,
                                ).component,
                            ),
                        )
                        activity!!.finish()
                        return
                    }

                    // The product fetch raises its flag before the dismiss call below, so that
                    // call returns early. The product callback then does the final dismiss and the
                    // routing.
                    fetchCurrentProduct()
                    dismissLoginProgressDialog(true)
                } else {
                    onError(call, null, VirginError())
                }
            }
        }
    /**
     * True from fetchCurrentProduct until productCallback ends.
     */
    private var fetchingProductInProgress = false

    private val productCallback =
        object : VirginCallback<ProductResponse>() {
            override fun onError(
                call: Call<ProductResponse>?,
                errorBody: ResponseBody?,
                virginError: VirginError,
            ) {
                // Cleared before the alive check, so the flag is released even when the host is
                // gone.
                fetchingProductInProgress = false
                if (!isHolderActivityAlive) return
                dismissLoginProgressDialog(false)
                DialogUtils.showErrorDialog(activity, virginError)
            }

            override fun onSuccess(
                call: Call<ProductResponse>?,
                body: ProductResponse?,
                response: Response<*>?,
            ) {
                if (body != null) {
                    fetchingProductInProgress = false
                    // The product is saved before the alive check, so it is stored even if the
                    // host has gone.
                    FeatureFlags.saveProduct(body.product)

                    if (!isHolderActivityAlive) return
                    dismissLoginProgressDialog(true)
                }
            }
        }

    /**
     * Skips the request while a previous flow-status call is still pending.
     */
    private fun fetchFlowStatus() {
        if (fetchingFlowStatusInProgress) return

        fetchingFlowStatusInProgress = true
        showLoginProgressDialog()
        ApiClient
            .flow(activity)
            .flowStatus
            .enqueue(flowStatusCallback)
    }

    /**
     * Passes 0, which never creates a dialog and only keeps one that is already showing.
     */
    private fun showLoginProgressDialog() {
        showLoginProgressDialog(0)
    }

    /**
     * While a dialog is showing, a real message id only replaces its text, and 0 returns at once.
     * Example: after login success creates the _please_wait dialog, fetchUsersNumbers calls with 0
     * and returns at the first check.
     */
    protected fun showLoginProgressDialog(@StringRes messageResId: Int) {
        if (loginProgressDialog?.isShowing == true) {
            if (messageResId == 0) {
                return
            }
            ProgressDialogs.updateProgressMessage(
                loginProgressDialog!!,
                getString(messageResId),
            )
            return
        }

        if (messageResId != 0) {
            loginProgressDialog =
                ProgressDialogs.showProgress(
                    requireActivity(),
                    getString(messageResId),
                )
        }
    }

    private fun dismissLoginProgressDialog(routeOut: Boolean) {
        // Returns while any request is still pending. Example: the numbers succeed while the
        // product fetch runs, so this returns. When the product then succeeds, every flag is
        // false, so the dialog closes and the fragment routes out.
        if (loginProgressDialog == null ||
            loginInProgress ||
            fetchingFlowStatusInProgress ||
            fetchingUserNumbersInProgress ||
            fetchingProductInProgress
        ) {
            return
        }

        // A failing dismiss, for instance once the window has gone, is only logged, and the
        // cleanup continues.
        try {
            if (loginProgressDialog!!.isShowing) {
                loginProgressDialog!!.dismiss()
            }
        } catch (e: Exception) {
            Logger2.logError("dismissLoginProgressDialog:Login Fragment", e.message)
        }
        // Cleared so that a later call with a message creates a fresh dialog, and so that repeat
        // calls return at the null check.
        loginProgressDialog = null

        // Routes with chose_child_esim set to true and the number details, the same params used
        // for an already verified token in checkLocationAndProceedForESIM.
        if (routeOut) {
            VirginApp.getFlowSession().getParams()!!.let {
                it["chose_child_esim"] = true
                it["EXTRA_NUMBER_DETAILS"] = numberDetails
                VirginApp.getFlowSession().proceed(requireActivity(), it)
            }
        }
    }

    /**
     * Skips the request while a previous numbers call is still pending.
     */
    private fun fetchUsersNumbers() {
        if (fetchingUserNumbersInProgress) return

        fetchingUserNumbersInProgress = true
        showLoginProgressDialog()
        ApiClient
            .numbersApi(activity)
            .myNumbers
            .enqueue(userNumbersCallback)
    }

    /**
     * Only reached from a successful flow-status response.
     */
    private fun fetchCurrentProduct() {
        if (fetchingProductInProgress) return

        fetchingProductInProgress = true
        showLoginProgressDialog()
        ApiClient
            .getProductApi(activity)
            .currentProducts
            .enqueue(productCallback)
    }

    // ------------------------------------------------------------------- LIFECYCLE
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Stored for loginWithBELMETRA's request.
        accountNumber = UserSession.getUserProfile().accountNumber

        binding.moiActivationButton.setOnClickListener {
            onMoiActivationClick()
        }

        binding.continueWithBELMETRARedButton.setOnClickListener {
            AnalyticsTracker.trackScreen("Signup_BELMETRA_Login_Screen")
            // A device plan blocks the BELMETRA path with a not-allowed message, and any other
            // saved plan continues.
            getSavedPlans(
                onNoDevicePlan = {
                    requestLocationForEsim()
                },
                onDevicePlan = {
                    DialogUtils.showErrorMessage(
                        requireActivity(),
                        R.string._blank,
                        R.string.s16_7_BELMETRA_Activation_eSIMCard_Label_NotAllowed,
                    )
                },
            )
        }

        // Proceeds with a fresh map holding only chose_child_esim set to false instead of the
        // session's params, and with no saved-plan or location check.
        binding.activateViaDriverButton.setOnClickListener {
            HashMap<String, Any>()
                .let {
                    it["chose_child_esim"] = false
                    VirginApp.getFlowSession().proceed(requireActivity(), it)
                }
        }

        binding.whatIsBelmeTraButton.setOnClickListener {
            DeepLinkRouter.openUrl(requireActivity(), "https://belmetra.ae")
        }
        // Sets the eligibility label before verifyToken updates the BELMETRA button text.
        adjustEsimSupportingViews()

        // The flag hides the title and the eSIM card, but the buttons stay wired.
        if (FeatureFlags2.isEsimLandingHidden()) {
            binding.titleTextView.visibility = View.GONE
            binding.esimCardView.visibility = View.GONE
        }

        // Decides whether the BELMETRA button reads "sign in" or "continue".
        verifyToken()
    }

    private fun onMoiActivationClick() {
        // Stores true when the profile's idType is anything other than EID.
        Prefs.putBoolean2("PREF_MOI_EID_TYPE_SELECTED", (UserSession.getUserProfile().idType == IdentityDocumentType.EID).not())
        // A device plan blocks the MOI path with a not-allowed message, and otherwise the location
        // checks run.
        getSavedPlans(
            onNoDevicePlan = {
                checkLocationAndProceedForMoi()
            },
            onDevicePlan = {
                DialogUtils.showErrorMessage(
                    requireActivity(),
                    R.string._blank,
                    R.string.s16_7_MOIActivation_eSIMCard_Label_NotAllowed,
                )
            },
        )
    }

    /**
     * An empty stored token means "sign in" with no request. A non-empty token is checked by the
     * server, and the server's answer sets both the label and isLoginUsingBELMETRA.
     */
    private fun verifyToken() {
        val token: String? = Prefs.getAppPrefs().getString("PREF_BELMETRA_TOKEN ", "")
        // getString returns the default empty string when the key is absent.
        if (token != null) {
            if (token.isEmpty()) {
                binding.belmeTraButtonText.text =
                    getString(R.string.s16_7_BELMETRA_Activation_eSIMCard_Button_SignInWithBELMETRA)
                isLoginUsingBELMETRA = false
            } else {
                ApiClient
                    .apiService(requireActivity())
                    .verifyBelmeTraToken(token)
                    .enqueue(
                        object : VirginCallback<Void>() {
                            override fun onError(
                                call: Call<Void>?,
                                errorBody: ResponseBody?,
                                virginError: VirginError,
                            ) {
                                if (!isHolderActivityAlive) return
                                binding.belmeTraButtonText.text =
                                    getString(R.string.s16_7_BELMETRA_Activation_eSIMCard_Button_SignInWithBELMETRA)
                                isLoginUsingBELMETRA = false
                            }

                            override fun onSuccess(
                                call: Call<Void>?,
                                body: Void?,
                                response: Response<*>?,
                            ) {
                                if (!isHolderActivityAlive) return
                                binding.belmeTraButtonText.text =
                                    getString(R.string.s16_7_BELMETRA_Activation_eSIMCard_Button_ContinueWithBELMETRA)
                                isLoginUsingBELMETRA = true
                            }
                        }.showDialogWithTitle(
                            requireActivity(),
                            R.string._loading,
                            R.string._verifying,
                        ),
                    )
            }
        }
    }

    /**
     * Calls exactly one of the two lambdas after the saved-plans request, or neither of them when
     * the success checks below fail.
     */
    private fun getSavedPlans(
        onNoDevicePlan: () -> Unit,
        onDevicePlan: () -> Unit,
    ) {
        // This local accountNumber comes from the flow session, not from the field set in
        // onViewCreated. The cast requires a String under account_number.
        val accountNumber =
            VirginApp
                .getFlowSession()
                .getParams()["account_number"] as String
        val getSavedPlansCallback =
            object : VirginCallback<SavedPlans>() {
                override fun onError(
                    call: Call<SavedPlans>?,
                    errorBody: ResponseBody?,
                    virginError: VirginError,
                ) {
                    // A failed request is treated as a device plan, so the not-allowed message is
                    // shown.
                    isSavedPlanWithIphoneOrBroadbandDevice = false
                    onDevicePlan()
                }

                override fun onSuccess(
                    call: Call<SavedPlans>?,
                    body: SavedPlans?,
                    response: Response<*>?,
                ) {
                    // If the host is gone, the view is not created, the body is null or it has no
                    // numbers, neither lambda runs.
                    if (isHolderActivityAlive && isViewCreated && body != null && body.numbersPlans.isNotEmpty()) {
                        // Use the plans saved for the current number, else those of the first saved number
                        var savedPlan = body!!.numbersPlans.find { savedPlans -> savedPlans.mobileNumber == numberDetails.mobileNumber }

                        // Falls back to the first saved number, which exists because of the check
                        // above, so savedPlan is non-null from here on.
                        if (savedPlan == null && body!!.numbersPlans.isNotEmpty()) {
                            savedPlan = body!!.numbersPlans[0]
                        }

                        if (savedPlan != null) {
                            // Stops at the first BROADBAND_DEVICE plan. Example: for plans with
                            // types A then BROADBAND_DEVICE, the field goes false and then true,
                            // the loop breaks, and onDevicePlan runs.
                            for (plan in savedPlan.plans) {
                                isSavedPlanWithIphoneOrBroadbandDevice =
                                    plan.type == PlanType.BROADBAND_DEVICE
                                if (isSavedPlanWithIphoneOrBroadbandDevice) break
                            }
                            if (isSavedPlanWithIphoneOrBroadbandDevice) {
                                onDevicePlan()
                            } else {
                                onNoDevicePlan()
                            }
                        }
                    }
                }
            }

        // Configures the callback's own "checking" dialog for the duration of the request.
        getSavedPlansCallback
            .showDialogWithTitle(
                requireActivity(),
                R.string._checking,
                R.string._please_wait,
            )
        // Looks up the saved plans by the fragment's number and the session's account number.
        ApiClient
            .getPlansApi(activity)
            .getSavedPlans(
                numberDetails.mobileNumber.number,
                accountNumber,
            ).enqueue(getSavedPlansCallback)
    }

    /**
     * Sets the title again on every resume. The cast requires the host to be a VirginBaseActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as VirginActivity).supportActionBar?.title =
            getString(R.string.s16_1_2_1_SIMActivation_ESIM_Navbar_Title)
    }

    private fun adjustEsimSupportingViews() {
        // Shows a green check or a red cross with the matching text, according to
        // DeviceEligibilityChecker.
        if (DeviceEligibilityChecker.isEligible(requireActivity())) {
            binding.intoTitleLabel.setLeftDrawable(R.drawable.ic_green_circle_with_check)
            binding.intoTitleLabel.text =
                getString(R.string.s18_14_1_UAEPassLogin_ESIM_Label_Eligible)
        } else {
            binding.intoTitleLabel.setLeftDrawable(R.drawable.ic_red_x_circle)
            binding.intoTitleLabel.text =
                getString(R.string.s18_14_1_UAEPassLogin_ESIM_Label_NotEligible)
        }
    }

    /**
     * Sends the coordinates to the server. On error the error dialog is shown and onResult is
     * never called, so the caller's flow stops there.
     */
    private fun checkIPMasking(location: Location, onResult: (Boolean) -> Unit) {
        ApiClient
            .apiService(requireActivity())
            .checkLocation(location.latitude, location.longitude, "3")
            .enqueue(
                object : VirginCallback<VpnCheckResponse>() {
                    override fun onError(
                        call: Call<VpnCheckResponse>?,
                        errorBody: ResponseBody?,
                        virginError: VirginError
                    ) {
                        // Nothing is shown once the host activity is no longer alive.
                        if (!isHolderActivityAlive) return

                        DialogUtils.showErrorDialog(requireActivity(), virginError)
                    }

                    override fun onSuccess(
                        call: Call<VpnCheckResponse>?,
                        vpnResponse: VpnCheckResponse,
                        response: Response<*>?
                    ) {
                        if (!isHolderActivityAlive) return

                        // Only isValid is passed on, and both callers continue when it is true.
                        onResult(vpnResponse.isValid)
                    }
                }.showDialogWithTitle(requireActivity(), R.string._loading, R.string._checking)
            )
    }

    /**
     * Order of checks: UAE location, then the device VPN, then the server check of the current
     * location. Any failure shows its own dialog and stops the chain.
     */
    fun checkLocationAndProceedForESIM() {
        lifecycleScope.launch {
            try {
                // Outside the UAE, only the LocationOutsideUaeDialogFragment is shown.
                val isInUae = locationProvider.isLocationInUAE()
                if (isInUae) {
                    launch {
                        val location = locationProvider.getCurrentLocation()
                        // An active VPN shows the VPN dialog, without calling the server.
                        if (!VpnDetector.isVpnActive(requireActivity())) {
                            // With no current location, the chain stops here and nothing is shown.
                            if (location != null){
                                checkIPMasking(location) { isMasked ->
                                    if (isMasked) {
                                        // With a token already verified, the flow continues
                                        // directly. Otherwise the login screen is launched and its
                                        // result calls loginWithBELMETRA.
                                        if (isLoginUsingBELMETRA) {
                                            AnalyticsTracker.trackScreen("Signup_BELMETRA_Login_Screen")
                                            // The same params as in dismissLoginProgressDialog's
                                            // route-out.
                                            VirginApp.getFlowSession().getParams()!!.let {
                                                it["chose_child_esim"] = true
                                                it["EXTRA_NUMBER_DETAILS"] = numberDetails
                                                VirginApp.getFlowSession().proceed(requireActivity(), it)
                                            }
                                        } else {
                                            val intent = Intent(requireActivity(), ContinueWithBELMETRAEsimLandingActivity::class.java)
                                            // The login result comes back through
                                            // belmeTraLoginLauncher, which runs loginWithBELMETRA.
                                            belmeTraLoginLauncher.launch(intent)
                                        }
                                    } else {
                                        showIPMaskingErrorDialog()
                                    }
                                }
                            }
                        } else {
                            showVPNCheckErrorDialog()
                        }
                    }
                } else {
                    LocationOutsideUaeDialogFragment.newInstance().show(childFragmentManager, LocationOutsideUaeDialogFragment.TAG)
                }
            } catch (e: Exception) {
                // Failures in the UAE check are only logged.
                Logger2.logError("ESIMActivationActivity", "Error checking location", e)
            }
        }
    }

    /**
     * A single-button dialog that only closes itself.
     */
    private fun showIPMaskingErrorDialog() {
        DialogUtils.showConfirmationDialog(
            requireActivity(),
            getString(R.string.Generic_ESIMLocationPopup_Label_Title),
            getString(R.string.Generic_ESIMLocationPopup_Label_Text),
            getString(R.string.Generic_ESIMLocationPopup_Button_Close),
            { dialog -> dialog!!.dismiss() },
        )
    }

    private fun showVPNCheckErrorDialog() {
        DialogUtils.showConfirmationDialog(
            requireActivity(),
            getString(R.string.Generic_VPNPopup_Label_Title),
            getString(R.string.Generic_VPNPopup_Label_Text),
            getString(R.string.Generic_VPNPopup_Button),
            { dialog -> dialog!!.dismiss() },
        )
    }

    /**
     * Follows the same check chain as checkLocationAndProceedForESIM but ends at the document
     * scanner, and skips every check when the geolocation check is disabled in the config.
     */
    fun checkLocationAndProceedForMoi() {
        lifecycleScope.launch {
            try {
                // Skip the location and VPN checks when the feature is disabled
                if (!AppConfig.getInstance().config.isGeolocationCheckEnabled) {
                    launch {
                        // Even with the checks disabled, the current location is still passed on
                        // when one is available.
                        val location = locationProvider.getCurrentLocation()
                        if (location != null) {
                            startMoiDocumentScannerScreen(
                                location.latitude.toString(),
                                location.longitude.toString()
                            )
                        } else {
                            // Without a location, the no-argument call uses the default latitude
                            // and longitude of the overload below.
                            startMoiDocumentScannerScreen()
                        }
                    }
                    // Ends the outer coroutine so the checks below do not run.
                    return@launch
                }

                val isInUae = locationProvider.isLocationInUAE()
                if (isInUae) {
                    launch {
                        val location = locationProvider.getCurrentLocation()
                        if (!VpnDetector.isVpnActive(requireActivity())) {
                            if (location != null) {
                                checkIPMasking(location) { isMasked ->
                                    if (isMasked) {
                                        startMoiDocumentScannerScreen(
                                            location.latitude.toString(), location.longitude.toString()
                                        )
                                    } else {
                                        showIPMaskingErrorDialog()
                                    }
                                }
                            }
                        } else {
                            showVPNCheckErrorDialog()
                        }
                    }
                } else {
                    LocationOutsideUaeDialogFragment.newInstance().show(childFragmentManager, LocationOutsideUaeDialogFragment.TAG)
                }
            } catch (e: Exception) {
                // Failures in the UAE check are only printed.
                e.printStackTrace()
            }
        }
    }

    /**
     * Stores the coordinates in MoiStateHolder. After that it either launches the scanner with the
     * stored token or, on first use, fetches the MOI authorization, whose result subscribeUI's
     * collector turns into SDK setup and the scanner launch.
     */
    internal fun startMoiDocumentScannerScreen(latitude : String="25.18839812780989",longitude: String="55.29772659999999") {
        MoiStateHolder.setLocation(latitude, longitude)
        if (viewModel.isLoadingFlow.value == true) {
            // The argument is a String?, so this call resolves to the token overload, which
            // launches nothing when the stored authorization has no token.
            startMoiDocumentScannerScreen(MoiStateHolder.authorization?.authorization?.loginResponse?.data?.token)
        } else {
            // The account number may be null here, and it is passed on to fetchMoiAuthorization as
            // it is.
            val accountNumber =
                VirginApp.getFlowSession().getParams()["account_number"] as String?
            viewModel.fetchMoiAuthorization(accountNumber)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards only the request code and the grant results to the two-argument
        // onRequestPermissionsResult.
        onRequestPermissionsResult(
            requestCode,
            grantResults
        )
    }

    /**
     * Shows LocationPermissionDeniedDialogFragment through childFragmentManager under its TAG.
     */
    fun onLocationPermissionNeverAskAgain() {
        LocationPermissionDeniedDialogFragment.newInstance()
            .show(childFragmentManager, LocationPermissionDeniedDialogFragment.TAG)
    }
}
