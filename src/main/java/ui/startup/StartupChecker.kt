/*
 * Decides which startup popups or screens to open, reading flags from UserSession, NumberStore,
 * MnpHelper, PreferenceStore and the activity intent. checkStartupDialogs runs a priority chain:
 * maintenance notice, then activation check, then fingerprint prompt. Each step reports whether it
 * took over, and that stops the later steps. handleFirstLaunch, handleIdStatus and
 * checkSimOverLimit are separate entry points that the caller invokes on its own. Several steps
 * write a "shown" flag right after opening something, so later calls skip it while that flag reads
 * true.
 */
package ui.startup

import alerts.ErrorDialogs
import alerts.ErrorPopups
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import app.loading.DialogDefaults
import app.nav.AppNavigator
import app.ui.styles.ListLayout
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.dalnevan.uae.R
import com.dalnevan.uae.fragment.ActivationCheckDialogFragment
import com.dalnevan.uae.model.enums.AccountStatus2
import com.dalnevan.uae.model.enums.MaintenanceState
import com.dalnevan.uae.ui.home.UDSHomeActivity
import com.dalnevan.uae.uds.popups.FullScreen
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.AppUtil
import com.dalnevan.uae.util.MnpHelper
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.PreferenceStore
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.UserSession
import app.extensions.findActivity

object StartupChecker {

    /**
     * Nesting gives the order. Under PRE_MAINTENANCE, neither the activation dialog nor the
     * fingerprint prompt is tried. The fingerprint step's Boolean result is ignored here.
     */
    fun checkStartupDialogs(
        context: Context,
        fingerPrintLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    ) {
        if (!showMaintenanceNotice(context)) {
            if (!showActivationCheck(context)) {
                showFingerprintPromptIfNeeded(context, fingerPrintLauncher)
            }
        }
    }

    /**
     * The handled flag is written while isFirstLaunch() still reports true. The onboarding screen this
     * opened (AppNavigator.openOnboarding) is not in the tree, so nothing opens.
     */
    fun handleFirstLaunch(context: Context) {
        if (AppUtil.isFirstLaunch()) {
            MnpHelper.setFirstLaunchHandled(true)
        }
    }


    fun handleIdStatus(context: Context) {
        // Nothing happens unless a session is logged in.
        if (SessionManager.isLoggedIn()) {
            val idStatus = UserSession.getUserProfile().idStatus
            // The parentheses mean the account must be Active and also either under a week into
            // its subscription or frozen. The getBlockingDays value is passed on as the frozen
            // screen's argument.
            if (idStatus == AccountStatus2.Active && (NumberStore.isSubscriptionActiveUnderWeek() || NumberStore.isFrozen())) {
                val reason = NumberStore.getBlockingDays()
                AppNavigator.openAccountFrozen(context, reason)
            } else if (UserSession.shouldShowIdExpired()) {
                UserSession.setTakeoverDisplayedInSession(true)
                AppNavigator.openIdExpiry(context)
            }
        }
    }

    fun checkSimOverLimit(context: Context) {
        if (UserSession.getUserProfile().isCustomerSIMsOverLimit) {
            val helper = MnpHelper
            // The shown flag is written only after opening the screen, so a second call with the
            // flag true does nothing.
            if (!helper.isSimOverLimitShown()) {
                AppNavigator.openSimsLimitDirect(context)
                helper.setSimOverLimitShown(true)
            }
        }
    }

    /**
     * Runs from the fingerprint popup's primary button. It turns on credential saving before
     * opening the fingerprint screen in enable mode. The launcher is passed through so the result
     * returns to whoever registered it.
     */
    private fun startFingerprintConnect(
        context: Context,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
    ) {
        UserSession.setSaveCredentials(true)
        AppNavigator.openSensitiveFingerprint(
            context = context,
            enableMode = true,
            launcher = launcher
        )
    }

    // Returns true once the device qualifies for the prompt, even if the prompt itself is not shown
    private fun showFingerprintPromptIfNeeded(
        context: Context,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
    ): Boolean {
        // All four conditions must hold. With a launch counter of 1, or with either preference
        // already true, it returns false without touching FingerprintManagerCompat.
        return if (context.getSystemService(Context.FINGERPRINT_SERVICE) != null &&
            !PreferenceStore.getBoolean(context, "pref_fingerprint_connect_displayed", false) &&
            !PreferenceStore.getBoolean(context, "pref_fingerprint_enabled", false) &&
            UserSession.getLunchCounter() >= 2
        ) {
            val fingerprintManagerCompat = FingerprintManagerCompat.from(context)
            // Missing hardware or no enrolled fingerprints leaves the displayed flag unset, so the
            // same checks run again on the next call.
            if (!fingerprintManagerCompat.isHardwareDetected || !fingerprintManagerCompat.hasEnrolledFingerprints()) {
                return true
            }
            ErrorDialogs.showOptionsPopup(
                context = context,
                titleRes = R.string.label_fingerprint_available,
                bodyRes = R.string.label_fingerprint_changeable,
                primaryButtonRes = R.string.btn_connect,
                secondaryButtonRes = R.string.btn_cancel,
                orientation = ListLayout.Horizontal,
                startIconRes = R.drawable.ic_connect_fingerprint,
                onPrimaryClick = { startFingerprintConnect(context, launcher) },
            )
            // The flag is written as soon as the popup is requested, whichever button is pressed,
            // so the prompt is not offered again while the preference stays true.
            PreferenceStore.putBoolean(context, "pref_fingerprint_connect_displayed", true)
            true
        } else {
            false
        }
    }

    /**
     * Shows one popup for each of three MaintenanceState values and returns true, or returns false
     * for any other state. Only that false lets checkStartupDialogs go on to the next step.
     */
    private fun showMaintenanceNotice(context: Context): Boolean {
        val state = AppConfig.getInstance().getConfig().getMaintenanceMode()
        when (state) {
            MaintenanceState.PRE_MAINTENANCE -> ErrorDialogs.showOptionsPopup(
                context = context,
                titleRes = R.string.s23_5_Maintenance_Pre_Label_Title,
                bodyRes = R.string.s23_5_Maintenance_Pre_Label_Body,
                primaryButtonRes = R.string.s23_5_Maintenance_Pre_Button_Close,
                startIconRes = R.drawable.ic_uds_communication_card_warning_red,
            )

            MaintenanceState.MAINTENANCE_NONBLOCKING -> ErrorDialogs.showOptionsPopup(
                context = context,
                titleRes = R.string.s23_5_Maintenance_Nonblocking_Label_Title,
                bodyRes = R.string.s23_5_Maintenance_Nonblocking_Label_Body,
                primaryButtonRes = R.string.s23_5_Maintenance_Nonblocking_Button_Close,
                startIconRes = R.drawable.ic_uds_communication_card_warning_red,
            )

            // Unlike the other two states, this popup passes no startIconRes.
            MaintenanceState.POST_MAINTENANCE -> ErrorDialogs.showOptionsPopup(
                context = context,
                titleRes = R.string.s23_5_Maintenance_Post_Label_Title,
                bodyRes = R.string.s23_5_Maintenance_Post_Label_Body,
                primaryButtonRes = R.string.s23_5_Maintenance_Post_Button_Close,
            )

            else -> return false
        }
        return true
    }

    /**
     * Shows the activation-check fragment in a full-screen dialog when the current activity's
     * intent asks for it. It returns that same decision so the fingerprint prompt is skipped while
     * this dialog is up.
     */
    private fun showActivationCheck(context: Context): Boolean {
        val activity = context.findActivity()
        // A context with no activity, or an intent without the extra, counts as false.
        val shouldShow =
            activity?.intent?.getBooleanExtra("EXTRA_REQUIRE_ACTIVATION_CHECK", false) ?: false

        if (shouldShow) {
            ErrorPopups.showComposeContent(context) {
                // The dialog starts visible, and dismiss() inside the fragment listener removes it
                // from composition.
                val dialogState = rememberDialogState(true)
                if (dialogState.isVisible) {
                    DialogDefaults.FullScreen(
                        modifier = Modifier.wrapContentHeight(),
                        dialogState = dialogState,
                    ) {
                        AndroidFragment<ActivationCheckDialogFragment>(
                            modifier = Modifier.fillMaxSize(),
                            fragmentState = rememberFragmentState(),
                            arguments = Bundle.EMPTY,
                            onUpdate = { fragment ->
                                fragment.setInteractionListener {
                                    // Reopen home without the activation flag, without transition animations
                                    val intent = Intent(context, UDSHomeActivity::class.java)
                                    // Setting the extra to false stops the new home activity from
                                    // showing this dialog again.
                                    intent.putExtra("EXTRA_REQUIRE_ACTIVATION_CHECK", false)
                                    dialogState.dismiss()
                                    context.startActivity(intent)
                                    // API 34 and above use overrideActivityTransition. Older
                                    // versions fall back to overridePendingTransition, both called
                                    // with zero animations.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                        context.findActivity()?.overrideActivityTransition(0, 0, 0)
                                    } else {
                                        context.findActivity()?.overridePendingTransition(0, 0)
                                    }
                                    // Finishing the current activity after starting the new one
                                    // leaves only the reopened home screen.
                                    context.findActivity()?.finish()
                                }
                            }
                        )
                    }
                }
            }
        }
        return shouldShow
    }

}
