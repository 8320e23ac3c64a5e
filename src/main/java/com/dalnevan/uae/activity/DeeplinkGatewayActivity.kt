/*
 * Turns an incoming link into a screen: links on the configured production host are resolved by
 * the deeplink SDK, and any other host is routed as open_screen with its last path segment. The
 * SDK's JSON result fills the fields below (type, screen name, code, email, eSIM link), and the
 * API callbacks read those fields later, so they must be set before a verification request is
 * sent. The types open_app, esim_replacement and open_screen with a path are routed without a
 * network call. Every other type goes through handleVerifyCodeFlow, which resolves an email,
 * validates the code, and then lets verifyCallback pick the screen by type. Each route either
 * starts the next activity and finishes this one, or shows a dialog whose buttons finish it, retry
 * a send, or fall back to the intro screen.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import app.extensions.setGone
import app.ui.base.ViewBindingActivity
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityLoadingBinding
import com.dalnevan.uae.model.MobileNumber
import com.dalnevan.uae.ui.esim.ESIMDeeplinkActivationActivity
import com.dalnevan.uae.ui.intro.IntroActivity
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.AppLogger
import com.dalnevan.uae.util.ConfigStrings
import com.dalnevan.uae.util.HelpNavigator as DeepLinkNavigator
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.PrefsHelper
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.UserProfileStore
import com.dalnevan.uae.util.ValidationUtils
import deeplink.DeeplinkCallback
import deeplink.DeeplinkSDK
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

/**
 * Gateway that resolves deep links through the deeplink SDK, verifies codes
 * and routes to the matching screen.
 */
class DeeplinkGatewayActivity : ViewBindingActivity<ActivityLoadingBinding>(), DeeplinkCallback {

    /**
     * Raw "type" from the SDK result; verifyCallback compares it case-insensitively when the
     * verification response arrives.
     */
    private var type: String? = null
    private var screenName: String? = null
    /**
     * Taken from a params entry keyed "verification_code" or "code"; null when neither is present.
     */
    private var verificationCode: String? = null
    /**
     * Email from the link's params, or filled in later by handleVerifyCodeFlow; the send-again and
     * resend dialogs reuse it.
     */
    private var email: String? = null
    /**
     * Value of the "accountNumber" params entry; null when the link has none.
     */
    private var accountNumber: String? = null
    /**
     * Only the SDK path sets this, so a link routed by host fallback that somehow reached
     * esim_replacement would pass null.
     */
    private var esimProfileLink: String? = null

    override fun initViews() {
    }

    /**
     * All routing starts here; the loading layout stays visible until a dialog hides the progress
     * container or another screen opens.
     */
    override fun initListeners() {
        val uri: Uri? = intent.data
        if (uri != null) {
            // Host match ignores case. For any other host, e.g. a path ending in "/promo/offers",
            // the segment "offers" is treated as a screen name with no code.
            if (uri.host.equals(ConfigStrings.getDeeplinkProdHost(this), ignoreCase = true)) {
                // Resolve the link through the deeplink SDK
                DeeplinkSDK().init(this, ConfigStrings.getDeeplinkAPIKey())
                    .getDeeplinkDetails(uri, this)
            } else {
                // Other hosts: treat the last path segment as a screen name
                val deepLinkPath = uri.lastPathSegment
                // A null code is fine here because open_screen with a non-empty path never
                // validates a code.
                handleDeepLinkType("open_screen", deepLinkPath, null)
            }
        }
    }

    /**
     * SDK success callback; the whole result object is read only inside "data".
     */
    override fun onSuccess(data: JSONObject) {
        if (data != null) {
            // "data" holds type, screen_name and a params array of {key, value} objects; each
            // field below is read independently through tryCatchJson, so a missing key nulls only
            // that field. With no "data" object at all, the failure dialog returns the user to the
            // intro screen.
            val dataObj = data.optJSONObject("data")
            if (dataObj == null) {
                showDeepLinkFailed()
                return
            }

            // Parse email from params array
            email = tryCatchJson { findEmailParam(dataObj) }

            // Parse type
            type = tryCatchJson { dataObj.getString("type") }

            // Parse screen_name
            screenName = tryCatchJson { dataObj.getString("screen_name") }

            // Parse verification_code from params array
            verificationCode = tryCatchJson { findVerificationCode(dataObj) }

            // Parse accountNumber from params array
            accountNumber = tryCatchJson { findParamValue(dataObj, "accountNumber") }

            // Parse eSIMProfileLink from params array
            esimProfileLink = tryCatchJson { findParamValue(dataObj, "eSIMProfileLink") }

            // Route based on type
            if (type.isNullOrEmpty()) {
                // A missing or blank type stops here with a dialog that only finishes the
                // activity.
                showTypeMissingError()
            } else {
                // Example: type "forgot_password" with screen_name "primary" is not a direct type,
                // so it reaches handleVerifyCodeFlow and the screen name is used only after
                // verification succeeds.
                handleDeepLinkType(type, screenName, verificationCode)
            }
        } else {
            showDeepLinkFailed()
        }
    }

    /**
     * The SDK could not resolve the link; the dialog finishes without opening the intro screen.
     */
    override fun onFailed() {
        showInitFailedError()
    }

    // region --- JSON parsing helpers ---

    @Throws(JSONException::class)
    private fun findEmailParam(dataObj: JSONObject): String {
        // Scans the whole array, so with duplicate "email" keys the last one wins; a param without
        // "key" or "value" throws and makes the whole field null.
        val params = dataObj.getJSONArray("params")
        val len = params.length()
        var emailValue: String? = null
        for (i in 0 until len) {
            val param = params.getJSONObject(i)
            if (param.getString("key").equals("email", ignoreCase = true)) {
                emailValue = param.getString("value")
            }
        }
        // No matching key counts as a parse failure, which tryCatchJson turns into null.
        if (emailValue == null) {
            throw JSONException("email is not presented in the prams list")
        }
        return emailValue
    }

    /**
     * Same scan as findEmailParam for a caller-supplied key, compared case-insensitively; a later
     * duplicate overrides an earlier one.
     */
    @Throws(JSONException::class)
    private fun findParamValue(dataObj: JSONObject, keyName: String): String {
        val params = dataObj.getJSONArray("params")
        val len = params.length()
        var value: String? = null
        for (i in 0 until len) {
            val param = params.getJSONObject(i)
            val key = param.getString("key")
            if (keyName.equals(key, ignoreCase = true)) {
                value = param.getString("value")
            }
        }
        if (value == null) {
            throw JSONException("value is not presented in the prams list")
        }
        return value
    }

    /**
     * Accepts either key name; if both appear, the later entry wins, e.g.
     * [{code:"111"},{verification_code:"222"}] gives "222".
     */
    @Throws(JSONException::class)
    private fun findVerificationCode(dataObj: JSONObject): String {
        val params = dataObj.getJSONArray("params")
        val len = params.length()
        var codeValue: String? = null
        for (i in 0 until len) {
            val param = params.getJSONObject(i)
            val key = param.getString("key")
            if (key.equals("verification_code", ignoreCase = true) ||
                key.equals("code", ignoreCase = true)
            ) {
                codeValue = param.getString("value")
            }
        }
        if (codeValue == null) {
            throw JSONException("verification_code is not presented in the prams list")
        }
        return codeValue
    }

    /**
     * Only JSONException is mapped to null; any other exception from the block propagates to the
     * SDK callback.
     */
    private fun tryCatchJson(block: () -> String?): String? {
        return try {
            block()
        } catch (_: JSONException) {
            null
        }
    }

    // endregion

    // region --- API callbacks ---

    private val verifyCallback = object : VirginCallback<Void>() {
        // Reached only after the server accepted the code; the guard keeps a late response from
        // starting screens once the activity is closing.
        override fun onSuccess(call: Call<Void>, body: Void?, response: Response<*>) {
            if (!isFinishing && !isDestroyed) {
                when {
                    // forgot_password passes screen_name on, and that value selects the flag extra
                    // in openSetPasswordScreen.
                    type.equals("forgot_password", ignoreCase = true) ->
                        openSetPasswordPrimary(screenName, verificationCode, email)
                    type.equals("set_password", ignoreCase = true) ->
                        openSetPasswordSecondary(verificationCode, email)
                    type.equals("change_email", ignoreCase = true) ->
                        openChangeEmail(verificationCode)
                    type.equals("verify_email", ignoreCase = true) ->
                        openVerifyEmail(verificationCode, email)
                    type.equals("verify_email_only", ignoreCase = true) ->
                        openUserProfileFromLink()
                    type.equals("support_set_password", ignoreCase = true) ->
                        openSupportSetPassword(verificationCode, email)
                    else -> {
                        // A type that passed verification but has no screen here, e.g.
                        // "unknown_type", ends in the failure dialog.
                        AppLogger.logMessageWithTag("BranchIo", "Unhandled type:$type")
                        failDeepLink()
                    }
                }
            }
        }

        // Validation failed; the error kind decides which recovery dialog appears.
        override fun onError(call: Call<Void>, errorBody: ResponseBody?, error: VirginError) {
            if (!isFinishing && !isDestroyed) {
                // isError7076 leads to the email-resend dialog, and every other error leads to the
                // expired-code dialog with "send again".
                if (error.isError7076) {
                    onExpiredRetry()
                } else {
                    showExpiredCode()
                }
            }
        }
    }

    /**
     * After the verification email is resent there is nothing left to route, so both outcomes end
     * by finishing this activity.
     */
    private val resendCodeCallback = object : VirginCallback<Void>() {
        override fun onSuccess(call: Call<Void>, body: Void?, response: Response<*>) {
            if (!isFinishing && !isDestroyed) {
                finish()
            }
        }

        // The error text comes from the server error; pressing OK dismisses the dialog and
        // finishes.
        override fun onError(call: Call<Void>, errorBody: ResponseBody?, error: VirginError) {
            if (!isFinishing && !isDestroyed) {
                DialogFactory.showDialogWithCallback(
                    this@DeeplinkGatewayActivity,
                    getString(R.string.label_error),
                    error.getDisplayMessage(resources),
                    getString(R.string.btn_ok), { dialog ->
                    dialog.dismiss()
                    finish()
                }, true)
            }
        }
    }

    /**
     * Same handling as resendCodeCallback, but for the reset-password send started from the
     * expired-code dialog.
     */
    private val sendCodeCallback = object : VirginCallback<Void>() {
        override fun onSuccess(call: Call<Void>, body: Void?, response: Response<*>) {
            if (!isFinishing && !isDestroyed) {
                finish()
            }
        }

        override fun onError(call: Call<Void>, errorBody: ResponseBody?, error: VirginError) {
            if (!isFinishing && !isDestroyed) {
                DialogFactory.showDialogWithCallback(
                    this@DeeplinkGatewayActivity,
                    getString(R.string.label_error),
                    error.getDisplayMessage(resources),
                    getString(R.string.btn_ok), { dialog ->
                    dialog.dismiss()
                    finish()
                }, true)
            }
        }
    }

    // endregion

    // region --- API calls ---

    private fun verifyCode(code: String?, email: String?) {
        binding.loadingMessageLabel.setText(R.string._verifying)
        // A null or empty code shows the missing-code dialog without any request; the "verifying"
        // label was already set.
        if (!code.isNullOrEmpty()) {
            ApiClient2.createServiceD(this)
                .validateVerificationCode(code, email)
                .enqueue(verifyCallback)
        } else {
            showMissingCodeError()
        }
    }

    private fun sendCode(accountNumber: String?) {
        // A value that passes the UAE mobile check is sent as an international mobile number in
        // the second argument, and anything else goes as the first argument with a null mobile.
        // Both wrap the callback with a progress dialog.
        if (ValidationUtils.isValidUaeMobile(accountNumber)) {
            val mobileNumber = MobileNumber(accountNumber)
            ApiClient2.createServiceD(this)
                .sendResetPasswordEmail(null, mobileNumber.internationalMobileNumber)
                .enqueue(sendCodeCallback.showDialogWithTitle(this, R.string._sending_code, R.string._please_wait))
        } else {
            ApiClient2.createServiceD(this)
                .sendResetPasswordEmail(accountNumber, null)
                .enqueue(sendCodeCallback.showDialogWithTitle(this, R.string._sending_code, R.string._please_wait))
        }
    }

    private fun resendEmailCode(emailAddress: String?) {
        // The address is passed through unchecked; success or failure both finish the activity.
        ApiClient2.createServiceD(this)
            .sendVerificationEmail(emailAddress)
            .enqueue(resendCodeCallback.showDialogWithTitle(this, R.string._sending_code, R.string._please_wait))
    }

    // endregion

    // region --- Screen navigation ---

    private fun openSetPasswordScreen(screenName: String?, code: String?, emailAddress: String?) {
        // Unlike the other set-password helpers, this one has no login check. "primary" puts flag
        // 4523, "secondary" puts 4521, and any other value, including null, adds no flag extra.
        val intent = Intent(this, SetPasswordActivity::class.java)
        intent.putExtra("intent_user_email_key", emailAddress)
        intent.putExtra("intent_verification_code_key", code)

        if (screenName.equals("primary", ignoreCase = true)) {
            intent.putExtra("intent_is_password_set_flag_key", 4523)
        } else if (screenName.equals("secondary", ignoreCase = true)) {
            intent.putExtra("intent_is_password_set_flag_key", 4521)
        }

        startActivity(intent)
        finish()
    }

    /**
     * Needs a logged-in session; otherwise the failure dialog sends the user to the intro screen.
     */
    private fun openSetPasswordPrimaryScreen(code: String?, emailAddress: String?) {
        if (!SessionManager.isLoggedIn()) {
            showDeepLinkFailed()
        } else {
            val intent = Intent(this, SetPasswordActivity::class.java)
            intent.putExtra("intent_is_password_set_flag_key", 4523)
            intent.putExtra("intent_user_email_key", emailAddress)
            intent.putExtra("intent_verification_code_key", code)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Same as the primary variant, but with flag 4521.
     */
    private fun openSetPasswordSecondaryScreen(code: String?, emailAddress: String?) {
        if (!SessionManager.isLoggedIn()) {
            showDeepLinkFailed()
        } else {
            val intent = Intent(this, SetPasswordActivity::class.java)
            intent.putExtra("intent_is_password_set_flag_key", 4521)
            intent.putExtra("intent_user_email_key", emailAddress)
            intent.putExtra("intent_verification_code_key", code)
            startActivity(intent)
            finish()
        }
    }

    /**
     * The change-email screen gets only the code under EXTRA_VERIFICATION_CODE, and a session is
     * required.
     */
    private fun openChangeEmailScreen(code: String?) {
        if (!SessionManager.isLoggedIn()) {
            showDeepLinkFailed()
        } else {
            val intent = Intent(this, ChangeEmailActivity::class.java)
            intent.putExtra("EXTRA_VERIFICATION_CODE", code)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Used for verify_email_only, where the code has already been validated and only the profile
     * screen is shown.
     */
    private fun openUserProfileScreen() {
        if (!SessionManager.isLoggedIn()) {
            showDeepLinkFailed()
        } else {
            val intent = Intent(this, UserProfileActivity2::class.java)
            intent.putExtra("isFromDeepLink", true)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Opens set-password only while the stored profile has an empty email; a profile that already
     * has an email gets the failure dialog. There is no login check here.
     */
    private fun openSetPasswordIfNew(code: String?, emailAddress: String?) {
        val userEmail = UserProfileStore.getUserProfile().email
        if (userEmail.isNotEmpty()) {
            showDeepLinkFailed()
        } else {
            val intent = Intent(this, SetPasswordActivity::class.java)
            intent.putExtra("intent_is_password_set_flag_key", 4523)
            intent.putExtra("intent_user_email_key", emailAddress)
            intent.putExtra("intent_verification_code_key", code)
            startActivity(intent)
            finish()
        }
    }

    // endregion

    // region --- Deep link type handling ---

    private fun handleDeepLinkType(deepLinkType: String?, deepLinkPath: String?, code: String?) {
        when {
            // open_app ignores path and code and always restarts at the intro screen.
            deepLinkType.equals("open_app", ignoreCase = true) -> {
                startActivity(Intent(this, IntroActivity::class.java))
                finish()
            }
            deepLinkType.equals("esim_replacement", ignoreCase = true) -> {
                // The profile link comes from the field parsed in onSuccess, not from the
                // arguments.
                val intent = Intent(this, ESIMDeeplinkActivationActivity::class.java)
                intent.putExtra("EXTRA_DOWNLOAD_PROFILE_LINK", esimProfileLink)
                startActivity(intent)
                finish()
            }
            deepLinkType.equals("open_screen", ignoreCase = true) -> {
                // open_screen without a path, e.g. an SDK result with no screen_name, is treated
                // like a code link.
                if (deepLinkPath.isNullOrEmpty()) {
                    // Fall through to verify code
                    handleVerifyCodeFlow(deepLinkType, code)
                } else if (!SessionManager.isFullyLoggedIn()) {
                    // Users who are not fully logged in get the welcome screen, which receives the
                    // path as a deferred screen name.
                    val intent = Intent(this, ConsiderationWelcomeActivity::class.java)
                    intent.putExtra("INTENT_DEFERRED_DEEPLINK_SCREEN_NAME", deepLinkPath)
                    startActivity(intent)
                    finish()
                } else {
                    // A false result means the navigator did not handle the path, so the intro
                    // screen opens instead.
                    val isLoadingShown = DeepLinkNavigator.handleDeepLink(this, deepLinkPath)
                    if (!isLoadingShown) {
                        startActivity(Intent(this, IntroActivity::class.java))
                        finish()
                    }
                }
            }
            else -> {
                // Every remaining type needs a validated code before any screen opens.
                handleVerifyCodeFlow(deepLinkType, code)
            }
        }
    }

    private fun handleVerifyCodeFlow(deepLinkType: String?, code: String?) {
        // The fallback applies only when the link had no email at all. An empty string from the
        // params is kept, so it skips the fallback and then shows the email-missing dialog.
        if (email == null) {
            // Fully logged-in users use their profile email; everyone else uses the email saved in
            // preferences under PREF_DEEP_LINK_EMAIL.
            email = if (SessionManager.isFullyLoggedIn()) {
                SessionManager.getUserProfile().email
            } else {
                savedDeepLinkEmail
            }
        }
        if (!email.isNullOrEmpty()) {
            verifyCode(code, email)
        } else {
            showEmailMissingError()
        }
    }

    /**
     * Deep link email stored in SharedPreferences.
     */
    private val savedDeepLinkEmail: String?
        get() {
            // Read fresh on each access; it is null when nothing was saved under that key.
            val prefs: SharedPreferences = PrefsHelper.getDefaultPrefs()
            return prefs.getString("PREF_DEEP_LINK_EMAIL", null)
        }

    // endregion

    // region --- Error dialogs ---

    private fun showTypeMissingError() {
        // Each dialog hides the progress container first so the loading view does not show behind
        // it.
        binding.containerProgress.setGone()
        DialogFactory.showOneButtonDialog(
            this,
            R.string.error_deep_link,
            R.string.message_deeplink_type_missing,
            R.string.btn_ok,
            { dlg ->
                dlg.dismiss()
                finish()
            },
            false
        )
    }

    /**
     * This is the only dialog that continues to the intro screen; the others just finish.
     */
    private fun showDeepLinkFailed() {
        binding.containerProgress.setGone()
        DialogFactory.showOneButtonDialog(
            this,
            R.string.error_deep_link,
            R.string.message_deep_link_failed,
            R.string.btn_ok,
            { dlg ->
                dlg.dismiss()
                val intent = Intent(this@DeeplinkGatewayActivity, IntroActivity::class.java)
                startActivity(intent)
                finish()
            },
            false
        )
    }

    private fun showMissingCodeError() {
        binding.containerProgress.setGone()
        DialogFactory.showOneButtonDialog(
            this,
            R.string.error_deep_link,
            R.string.message_deeplink_code_missing,
            R.string.btn_ok,
            { dlg ->
                dlg.dismiss()
                finish()
            },
            false
        )
    }

    private fun showEmailMissingError() {
        binding.containerProgress.setGone()
        DialogFactory.showOneButtonDialog(
            this,
            R.string.error_email_missing,
            R.string.message_deeplink_email_missing,
            R.string.btn_ok,
            { dlg ->
                dlg.dismiss()
                finish()
            },
            false
        )
    }

    /**
     * The expired-code dialog is shown for any validation error except isError7076.
     */
    private fun showExpiredCodeError() {
        binding.containerProgress.setGone()
        DialogFactory.showDialogWithOptionalCancel(
            this,
            getString(R.string.error_expired_code),
            getString(R.string.message_deeplink_invalid_code),
            getString(R.string.btn_send_again),
            { dlg ->
                dlg.dismiss()
                // sendCode gets the email field, so an email fails the mobile check and goes as
                // the first argument to the reset request.
                sendCode(email)
            },
            getString(R.string.action_close),
            { dlg ->
                dlg.dismiss()
                finish()
            },
            false
        )

        // The analytics screen name depends on whether the current signup is flagged by
        // isStSignup.
        if (AnalyticsTracker.isStSignup()) {
            AnalyticsTracker.trackScreenView("ST_1.9.3_Link_expired")
        } else {
            AnalyticsTracker.trackScreenView("OL_1.9.3_Link_expired")
        }
    }

    private fun showInvalidLinkError() {
        binding.containerProgress.setGone()
        DialogFactory.showDialogWithOptionalCancel(
            this,
            getString(R.string.error_expired_link_code),
            getString(R.string.message_deeplink_link_invalid_code),
            getString(R.string.btn_resend_sms),
            { dlg ->
                dlg.dismiss()
                // Resends the verification email to the email field, which may be null if it was
                // never resolved.
                resendEmailCode(email)
            },
            getString(R.string.btn_cancel),
            { dlg ->
                dlg.dismiss()
                finish()
            },
            false
        )
    }

    private fun showInitFailedError() {
        binding.containerProgress.setGone()
        // The same string serves as both the title and the message.
        DialogFactory.showOneButtonDialog(
            this,
            R.string.error_deep_link_Initialization_failed,
            R.string.error_deep_link_Initialization_failed,
            R.string.btn_ok,
            { dlg ->
                dlg.dismiss()
                finish()
            },
            false
        )
    }

    // endregion

    // region --- Forwarding helpers used by the callbacks ---

    private fun onExpiredRetry() {
        // Called from verifyCallback when the error is flagged isError7076.
        showInvalidLinkError()
    }

    private fun showExpiredCode() {
        // Called from verifyCallback for every other validation error.
        showExpiredCodeError()
    }

    private fun failDeepLink() {
        // Called from verifyCallback when the type has no matching screen.
        showDeepLinkFailed()
    }

    private fun openVerifyEmail(code: String?, emailAddress: String?) {
        // verify_email opens the primary set-password screen, so it also needs a logged-in
        // session.
        openSetPasswordPrimaryScreen(code, emailAddress)
    }

    private fun openSetPasswordPrimary(title: String?, code: String?, emailAddress: String?) {
        // The first argument is the link's screen_name, which picks the flag extra.
        openSetPasswordScreen(title, code, emailAddress)
    }

    private fun openChangeEmail(code: String?) {
        openChangeEmailScreen(code)
    }

    private fun openSetPasswordSecondary(code: String?, emailAddress: String?) {
        // Used for the set_password type.
        openSetPasswordSecondaryScreen(code, emailAddress)
    }

    private fun openUserProfileFromLink() {
        // Used for the verify_email_only type.
        openUserProfileScreen()
    }

    private fun openSupportSetPassword(code: String?, emailAddress: String?) {
        // Used for support_set_password; it depends on the stored profile email, not on the login
        // state.
        openSetPasswordIfNew(code, emailAddress)
    }

    // endregion
}
