/*
 * Picks which popup or screen to show at app start. showStartupDialogs tries the maintenance
 * popup, then the activation check, then the fingerprint offer, and stops at the first helper that
 * returns true, where true means handled. The remaining public functions are separate checks that
 * open navigation screens based on SessionManager, CreditCardStore, NumberStore and
 * MnpSessionState. handleIdStatus uses a session flag and showSimLimitWarning uses MnpSessionState
 * to avoid opening the same screen twice. The fingerprint offer keeps its shown flag in
 * PrefsHelper2 preferences.
 */
package app.startup

import alerts.ErrorDialogs
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.extensions.findActivity
import app.navigation2.Navigator2
import com.dalnevan.uae.R
import com.dalnevan.uae.model.enums.ActionButton
import com.dalnevan.uae.model.enums.MaintenanceState
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.CreditCardStore
import com.dalnevan.uae.util.MnpSessionState
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.PrefsHelper2
import com.dalnevan.uae.util.SessionManager
import layout.Orientation2
import security2.FingerprintHelper
import security2.CredentialsHelper

/**
 * Encapsulates the "show dialog on startup" logic.
 */
object StartupDialogs {

    // -------------------------------------------------------------------------
    // Fingerprint prompt
    // -------------------------------------------------------------------------

    private fun showFingerprintPrompt(context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>): Boolean {
        // getSystemService returns null when the device has no fingerprint service, and the offer
        // is then skipped.
        val fingerprintSensor = context.getSystemService(Context.FINGERPRINT_SERVICE)
        if (fingerprintSensor == null) return false

        val alreadyDisplayed =
            PrefsHelper2.getBoolean(context, "pref_fingerprint_connect_displayed", false)
        val alreadyEnabled =
            PrefsHelper2.getBoolean(context, "pref_fingerprint_enabled", false)

        // The offer is skipped if it was shown before, if fingerprint login is already on, or if
        // the user has logged in fewer than two times. For example, on the first login the count
        // is 1, so it returns false.
        if (alreadyDisplayed || alreadyEnabled || SessionManager.getLoginCount() < 2) return false

        val bioHelper = FingerprintHelper(context)
        val credHelper = CredentialsHelper(context)
        // The prompt counts as handled even when it is not shown
        if (!bioHelper.isFingerprintReady() || credHelper.hasStoredCredentials()) return true

        ErrorDialogs.showOptionsPopup(
            context = context,
            titleRes = R.string.label_fingerprint_available,
            bodyRes = R.string.label_fingerprint_changeable,
            primaryButtonRes = R.string.btn_connect,
            onPrimaryClick = { onFingerprintConnectClick(context, launcher) },
            secondaryButtonRes = R.string.btn_cancel,
            startIconRes = R.drawable.ic_connect_fingerprint,
            orientation = Orientation2.Horizontal
        )
        // The flag is written as soon as the popup is requested, whatever the user picks, so the
        // offer appears at most once until the preference is cleared.
        PrefsHelper2.putBoolean(context, "pref_fingerprint_connect_displayed", true)
        return true
    }

    private fun onFingerprintConnectClick(context: Context, fingerPrintLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
        // The save-credentials flag is set before the sensitive transaction opens. The result
        // comes back through the launcher that the caller passed in.
        SessionManager.setSaveCredentials(true)
        Navigator2.openSensitiveTransaction(context, true, fingerPrintLauncher)
    }

    // -------------------------------------------------------------------------
    // Maintenance dialog
    // -------------------------------------------------------------------------

    private fun showMaintenanceDialog(context: Context): Boolean {
        // Each of the three maintenance states has its own popup text. Any other state returns
        // false, so showStartupDialogs goes on to the activation check.
        when (BusinessConfigManager.instance.config.maintenanceState) {
            MaintenanceState.PRE_MAINTENANCE -> ErrorDialogs.showOptionsPopup(
                context = context,
                titleRes = R.string.s23_5_Maintenance_Pre_Label_Title,
                bodyRes = R.string.s23_5_Maintenance_Pre_Label_Body,
                primaryButtonRes = R.string.s23_5_Maintenance_Pre_Button_Close,
                startIconRes = R.drawable.ic_uds_communication_card_warning_red
            )

            // Unlike the other two states, the post-maintenance popup has no start icon.
            MaintenanceState.POST_MAINTENANCE -> ErrorDialogs.showOptionsPopup(
                context = context,
                titleRes = R.string.s23_5_Maintenance_Post_Label_Title,
                bodyRes = R.string.s23_5_Maintenance_Post_Label_Body,
                primaryButtonRes = R.string.s23_5_Maintenance_Post_Button_Close
            )

            MaintenanceState.MAINTENANCE_NONBLOCKING -> ErrorDialogs.showOptionsPopup(
                context = context,
                titleRes = R.string.s23_5_Maintenance_Nonblocking_Label_Title,
                bodyRes = R.string.s23_5_Maintenance_Nonblocking_Label_Body,
                primaryButtonRes = R.string.s23_5_Maintenance_Nonblocking_Button_Close,
                startIconRes = R.drawable.ic_uds_communication_card_warning_red
            )

            else -> return false
        }
        return true
    }

    private fun showActivationCheck(context: Context): Boolean {
        val activity = context.findActivity()

        // A missing activity, a missing intent or a missing extra all count as false, so the check
        // is shown only when the launching intent sets the extra to true.
        val requiresActivationCheck = activity?.intent?.getBooleanExtra("EXTRA_REQUIRE_ACTIVATION_CHECK", false) ?: false

        if (!requiresActivationCheck) return false
        ErrorDialogs.showComposeContent(
            context, fragmentContent = { ActivationCheckContent(context).Content() }
        )
        return true
    }

    /**
     * Order sets priority. For example, with PRE_MAINTENANCE active and the activation extra true,
     * only the maintenance popup shows on this start. The fingerprint result is not used.
     */
    fun showStartupDialogs(context: Context, fingerPrintLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
        if (showMaintenanceDialog(context)) return
        if (showActivationCheck(context)) return
        showFingerprintPrompt(context, fingerPrintLauncher)
    }

    // -------------------------------------------------------------------------
    // Card expiry / session reset
    // -------------------------------------------------------------------------

    fun handleSessionReset(context: Context) {
        // The refreshing flag is set before the credit card expiry screen opens.
        if (CreditCardStore.shouldReset()) {
            MnpSessionState.setRefreshing(true)
            Navigator2.openCreditCardExpiry(context)
        }
    }

    // -------------------------------------------------------------------------
    // ID status / frozen account
    // -------------------------------------------------------------------------

    fun handleIdStatus(context: Context) {
        // Runs only when the subscription has been active for under a week or the number is
        // frozen. An Active ID status opens the frozen-account screen with the blocking days on
        // every call.
        if (NumberStore.isSubscriptionActiveUnderWeek() || NumberStore.isFrozen) {
            if (SessionManager.getUserProfile().idStatus == ActionButton.Active) {
                Navigator2.openAccountFrozen(context, NumberStore.getBlockingDays())
            } else {
                // The takeover flag is set before navigation, so the ID expiry screen opens at
                // most once while the flag stays true.
                if (!SessionManager.isIdExpiredTakeoverShown) {
                    SessionManager.setIdExpiredTakeoverShown(true)
                    Navigator2.openIdExpiry(context)
                }
            }
        }
    }

    // -------------------------------------------------------------------------
    // SIM limit warning
    // -------------------------------------------------------------------------

    fun showSimLimitWarning(context: Context) {
        val userProfile = SessionManager.getUserProfile()
        if (userProfile.isCustomerSIMsOverLimit) {
            // MnpSessionState's ready flag serves as a shown-once marker. It is set after the
            // SIMs-limit screen opens, so later calls skip it.
            if (!MnpSessionState.isReady()) {
                Navigator2.openSimsLimit(context)
                MnpSessionState.setReady(true)
            }
        }
    }
}
