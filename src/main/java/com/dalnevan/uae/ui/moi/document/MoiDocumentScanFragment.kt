/*
 * Offers two ways to activate: an instant path that scans an identity document, and a store or
 * delivery path that skips the scan. Both buttons call proceed, which requests location and camera
 * permissions and then runs getLocation; its geolocation eligibility check decides whether the
 * flow continues. The instant path records coordinates in MoiStateHolder, then either launches the
 * scanner with a token it already has or fetches an authorization. subscribeUI receives that
 * authorization, initializes the document reader SDK and launches the scanner. MoiStateHolder,
 * viewModel.isLoadingFlow and shouldShowMoiScreen carry the state between these steps.
 */
package com.dalnevan.uae.ui.moi.document

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.PermissionChecker
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fenvabex.mdr.DocumentReaderSDK
import com.fenvabex.mdr.data.model.MDRLicenseConfig
import com.fenvabex.mdr.handler.MDRInitializationHandler
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.activity.EligibilityCheckErrorsActivity
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentMoiSimTypeBinding
import com.dalnevan.uae.fragment.CameraPermissionDeniedDialogFragment
import com.dalnevan.uae.fragment.LocationOutsideUaeDialogFragment
import com.dalnevan.uae.fragment.LocationPermissionDeniedDialogFragment
import com.dalnevan.uae.ui.base.fragment.ViewModelFragment
import com.dalnevan.uae.ui.moi.MoiStateHolder
import com.dalnevan.uae.ui.moi.MoiViewModel
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.Prefs as AppPreferences
import com.dalnevan.uae.util.DeviceEligibilityChecker
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.view.VirginButton
import dagger.hilt.android.AndroidEntryPoint
import toggles.LocationUtils
import location.MapUtils as LocationHelper
import app.uae.location.NetworkState as LocationCheckState
import loading.LoadingConfig
import app.extensions.PermissionHelper
import extensions.collectWithLoading
import app.extensions.toVirginError
import extensions.clickDebounced
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MoiDocumentScanFragment :
    ViewModelFragment<FragmentMoiSimTypeBinding, MoiViewModel>() {
    override val viewModel: MoiViewModel by viewModels()
    override val titleResId: Int
        get() = R.string.s18_21_ConfirmIdentity_NavBar_Title
    override val analyticsScreenName: String
        get() = "18.21.b_FacialRecognition_PassportESIMOnly"

    companion object {
        @JvmStatic
        fun newInstance(): MoiDocumentScanFragment {
            return MoiDocumentScanFragment()
        }
    }

    /**
     * Remembers which button was pressed, so a permission result or rationale retry re-enters
     * proceed with the same choice; true means the document scan path.
     */
    private var shouldShowMoiScreen: Boolean = false


    /**
     * Handles the scanner activity's result: on RESULT_OK the flow session restarts with instant
     * activation marked as chosen, and on -2 the eligibility error screen opens; any other result
     * code is ignored.
     */
    private val scanningMdrScreenLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val flowParameters = VirginApp.getFlowSession().params
            flowParameters["chose_moi_instant_activation"] = true
            VirginApp.getFlowSession().start(activity)
        } else if (it.resultCode == -2) {
            // The scanner reports a failed eligibility check with result code -2
            val data = it.data
            // From API 33 the typed getParcelableExtra is used; on older versions the untyped
            // extra is cast, so a missing extra or one of another type gives a null error.
            val error = if (data != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("EXTRA_ERROR", VirginError::class.java)
                } else {
                    data.getParcelableExtra<Parcelable>("EXTRA_ERROR") as? VirginError
                }
            } else {
                null
            }
            handleEligibilityError(error)
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMoiSimTypeBinding
        get() = FragmentMoiSimTypeBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears any authorization left in MoiStateHolder when the view is created;
        // startMoiDocumentScannerScreen reads its token to decide whether the scanner can be
        // launched directly.
        MoiStateHolder.clearAuthorization()
    }

    override fun subscribeUI() {
        // Each successful authorization hands its configuration data and login token to
        // initMDRSDK. A 606 error shows an exit dialog that navigates back, and any other error
        // shows a plain error dialog.
        collectWithLoading(MoiStateHolder.authorizationFlowSync, onSuccess = {
            initMDRSDK(
                it.authorization.configurationResponse.data,
                it.authorization.loginResponse.data.token
            )
        }, onError = { error ->
            if (error.toVirginError().isError606()) {
                DialogUtils.showErrorAndExit(requireActivity()) {
                    onBackPressed()
                }
            } else {
                DialogUtils.showErrorDialog(activity, error.toVirginError())
            }
        }, loadingConfig = LoadingConfig())
    }

    override fun setupView() {
        setStatusBarColor(R.color.VIRGIN_RED)
        // The preference defaults to true, so the eSIM texts stay unless the stored type is
        // explicitly false.
        val isEsim = AppPreferences.getBoolean("PREF_MOI_EID_TYPE_SELECTED", true)
        binding.apply {

            // For the non-eSIM type, the store activation texts, button label and image are
            // replaced with the driver activation variants.
            if (!isEsim) {
                facialRecognitionStep1Label.text =
                    getString(R.string.s18_21_ConfirmIdentity_FacialRecognition_Step_Label_ScanId)
                storeActivationTitleLabel.text =
                    getString(R.string.s18_21_ConfirmIdentity_DriverActivation_Label_Title)
                storeActivationSubTitleLabel.text =
                    getString(R.string.s18_21_ConfirmIdentity_DriverActivation_Label_SubTitle)
                physicalActivationButton.text =
                    getString(R.string.s18_21_ConfirmIdentity_DriverActivation_Label_Title)
                storeActivationImageView.setImageResource(R.drawable.ic_truck_with_padding)
            }

            // Only the label text and its leading icon change with eligibility; neither button is
            // disabled here.
            if (DeviceEligibilityChecker.isEligible(activity)) {
                deviceEligibilityLabel.text =
                    getString(R.string.s18_21_ConfirmIdentity_FacialRecognition_eSIMCard_Label_Eligible)
                deviceEligibilityLabel.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_green_circle_with_check,
                    0,
                    0,
                    0
                )
            } else {
                deviceEligibilityLabel.text =
                    getString(R.string.s18_21_ConfirmIdentity_FacialRecognition_eSIMCard_Label_NotEligible)
                deviceEligibilityLabel.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_red_x_circle,
                    0,
                    0,
                    0
                )
            }
        }
    }

    override fun setupListeners() {
        binding.apply {
            // Sets the scan choice before proceed so that later permission callbacks reuse it.
            clickDebounced(activationButton) {
                AnalyticsTracker.logEvent2("moi_instant_clicked")
                shouldShowMoiScreen = true
                proceed(shouldShowMoiScreen)
            }

            clickDebounced(physicalActivationButton) {
                AnalyticsTracker.logEvent2("moi_store_clicked")
                // With the location toggle on, the store path also goes through the permission
                // request and location check using false; with it off, it goes straight to the
                // next screen.
                if (LocationUtils.isLocationFeatureToggleEnabled()){
                    shouldShowMoiScreen = false
                    proceed(shouldShowMoiScreen)
                } else{
                    moveToNextScreenWithOutInstantActivation()
                }
            }


        }
    }

    /**
     * Checks the device location before continuing; when the check is disabled the flow
     * continues directly. Outside the UAE a blocking dialog is shown instead.
     */
    @SuppressLint("MissingPermission")
    private fun getLocation(
        shouldShowMoiScreen: Boolean
    ) {
        // When the config disables the geolocation check, no location is read and the choice is
        // acted on immediately.
        if (AppConfig.getInstance().getConfig().isGeolocationCheckEnabled()) {
            LocationHelper.getLocationWithAddress(
                requireActivity()
            ) { location, _ ->
                lifecycleScope.launch {
                    // Waits for the first eligibility state that is not Loading; showProgress runs
                    // for every Loading emitted before it. For example, emissions Loading,
                    // Loading, Success call showProgress twice and then continue with Success. If
                    // the flow ends without such a state, the result is null.
                    val eligibilityCheckState: LocationCheckState? = viewModel.observeEligibility()
                        .onEach {
                            if (it is LocationCheckState.Loading) {
                                showProgress()
                            }
                        }
                        .firstOrNull { eligibility ->
                            eligibility !is LocationCheckState.Loading
                        }
                    // Runs for every outcome. Results other than Success and NotInUae only hide
                    // the progress, and the user stays on this screen.
                    hideProgress()
                    if (eligibilityCheckState == LocationCheckState.Success) {
                        // A missing location does not block the scan; the default coordinates of
                        // the no-argument overload are used instead.
                        if (shouldShowMoiScreen && location != null) {
                            startMoiDocumentScannerScreen(
                                latitude = location.latitude.toString(),
                                longitude = location.longitude.toString()
                            )
                        } else if (shouldShowMoiScreen) {
                            startMoiDocumentScannerScreen()
                        } else {
                            moveToNextScreenWithOutInstantActivation()
                        }
                    } else if (eligibilityCheckState is LocationCheckState.Error.NotInUae) {
                        // Shown in the child fragment manager, so the dialog belongs to this
                        // fragment.
                        LocationOutsideUaeDialogFragment.newInstance().show(
                            childFragmentManager,
                            LocationOutsideUaeDialogFragment.TAG
                        )
                    }
                }
            }
        } else {
            if (shouldShowMoiScreen) {
                startMoiDocumentScannerScreen()
            } else {
                moveToNextScreenWithOutInstantActivation()
            }

        }


    }
    
    private fun handleEligibilityError(virginError: VirginError?) {
        // The error may be null when the scanner sent no usable extra; it is still passed to the
        // error activity.
        val intent = Intent(requireActivity(), EligibilityCheckErrorsActivity::class.java)
        intent.putExtra("EXTRA_ELIGIBILITY_CHECK_ERROR", virginError)
        startActivity(intent)
    }


    private fun initMDRSDK(data: String, token: String?) {
        // Once isLoadingFlow is true, further authorization emissions do not initialize the SDK
        // again. startMoiDocumentScannerScreen resets the flag before it fetches a new
        // authorization.
        if (viewModel.isLoadingFlow.value) {
            return
        }
        val mdrLicenceConfig = MDRLicenseConfig(data)
        DocumentReaderSDK.initializeDocumentReader(requireContext(), mdrLicenceConfig, object :
            MDRInitializationHandler {
            // Only a successful initialization marks the flow as loaded and launches the scanner
            // with the login token; when status is false, nothing further happens here.
            override fun onInitialisationCompleted(status: Boolean, message: String) {
                if (status) {
                    viewModel.isLoadingFlow.value = true
                    startMoiDocumentScannerScreen(token)
                }
            }

        })
    }

    /**
     * A call with no arguments resolves to this overload, because the token overload has no
     * default; the fixed default strings are stored whenever no device location is available.
     */
    private fun startMoiDocumentScannerScreen(
        latitude: String = "25.18839812780989",
        longitude: String = "55.29772659999999"
    ) {
        MoiStateHolder.setLocation(
            latitude,
            longitude
        )

        // With a loaded flow and a token still held, the scanner starts at once. Otherwise the
        // flag is reset and a fresh authorization is requested, whose result comes back through
        // subscribeUI and initMDRSDK.
        val token = MoiStateHolder.authorization?.authorization?.loginResponse?.data?.token
        if (viewModel.isLoadingFlow.value && token != null) {
            startMoiDocumentScannerScreen(token = token)
        } else {
            viewModel.isLoadingFlow.value = false
            // The account number comes from the flow session parameters and may be null; the cast
            // allows that.
            val accountNumber = VirginApp.getFlowSession().params["account_number"] as String?
            viewModel.fetchMoiAuthorization(accountNumber)
        }

    }

    private fun startMoiDocumentScannerScreen(token: String?) {
        // A null token launches nothing; the result arrives in scanningMdrScreenLauncher.
        token?.let {

            val intent =
                Intent(activity, MoiDocumentScannerActivity::class.java)
                    .putExtra("EXTRA_TOKEN", it)
            scanningMdrScreenLauncher.launch(intent)
        }
    }

    /**
     * Marks instant activation as not chosen and restarts the flow session, mirroring the
     * RESULT_OK branch of the scanner launcher.
     */
    private fun moveToNextScreenWithOutInstantActivation() {
        val flowParameters = VirginApp.getFlowSession().params
        flowParameters["chose_moi_instant_activation"] = false
        VirginApp.getFlowSession().start(activity)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // On a grant, proceed runs again and now finds no missing permissions, so getLocation
        // continues with the stored choice; the rationale dialog's retry does the same.
        PermissionHelper.handleRequestResult(
            activity = requireActivity(),
            permissions = permissions,
            grantResults = grantResults,
            allowed = {
                proceed(shouldShowMoiScreen)
            },
            rationalShow = {
                PermissionHelper.showRationaleDialog(
                    activity = requireActivity(),
                    tryAgain = {
                        proceed(shouldShowMoiScreen)
                    }
                )
            },
            neverShowAgain = {
                onNeverAskAgain()
            }
        )
    }

    fun onNeverAskAgain() {
        // Location is checked first, so when both permissions are denied only the location dialog
        // appears; if neither is denied, no dialog is shown.
        if (PermissionChecker.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_DENIED
        ) {
            LocationPermissionDeniedDialogFragment.newInstance().show(
                childFragmentManager,
                LocationPermissionDeniedDialogFragment.TAG
            )
        } else if (PermissionChecker.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_DENIED
        ) {
            CameraPermissionDeniedDialogFragment.newInstance().show(
                childFragmentManager,
                CameraPermissionDeniedDialogFragment.TAG
            )
        }
    }

    fun proceed(shouldShowMoiScreen: Boolean) {
        // getLocation runs only when the helper returns true. When it returns false, the flow
        // continues only through onRequestPermissionsResult.
        if (PermissionHelper.requestMissingFromFragment(
                this, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CAMERA
                )
            )
        ) {
            getLocation(shouldShowMoiScreen)
        }
    }


}
