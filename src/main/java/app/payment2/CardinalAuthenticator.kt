/*
 * Runs a payment authentication flow: it fetches a CyberSource JWT, configures and starts a
 * Cardinal session with it, and, when no device id was supplied, profiles the device with
 * ThreatMetrix before handing the results to a PaymentAuthCallback. Control passes from
 * fetchCyberSourceJwt through CyberSourceJwtCallback to startCardinalFlow, then through
 * CardinalValidateCallback, which may call back into setupDeviceFingerprint. These steps share one
 * progress dialog field. showProgressDialog leaves an already showing dialog in place.
 * hideProgressDialog runs on the fingerprint result, on a JWT error, or when setup completes with
 * a device id.
 */
package app.payment2

import android.app.Activity
import android.content.Context
import app.cardinal.enums.CardinalEnvironment
import app.cardinal.enums.ChallengeDisplayMode
import app.cardinal.enums.ChallengeType
import app.cardinal.models.CardinalConfigBuilder
import app.cardinal.session.CardinalSession
import com.afollestad.materialdialogs.MaterialDialog as LoadingDialog
import app.threeds.ThreeDsUiConfig
import com.threatmetrix.TrustDefender.EndNotifier
import com.threatmetrix.TrustDefender.THMStatusCode
import com.threatmetrix.TrustDefender.TrustDefender
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.util.ProgressDialogs
import org.json.JSONArray
import java.util.UUID

class CardinalAuthenticator {
    private var progressDialog: LoadingDialog? = null

    /**
     * Profiles the device under a session id made of the literal prefix acmeapplepay followed by a
     * random UUID. The listener later receives that id with the prefix stripped, or null if
     * profiling did not return THM_OK.
     */
    fun setupDeviceFingerprint(activity: Activity?, deviceFingerprintSetupListener: (String?) -> Unit) {
        showProgressDialog(activity)
        val instance = TrustDefender.getInstance()
        TrustDefender.getInstance().init(activity, "YOUR_THREATMETRIX_ORG_ID")
        val sb = StringBuilder()
        sb.append("acmeapplepay")
        sb.append(UUID.randomUUID())
        // The result is handed to onFingerprintResult, which posts to the activity's UI thread
        // before touching the dialog, so with a null activity the listener is never called.
        instance.doProfileRequest(sb.toString()) { result ->
            CardinalAuthenticator.onFingerprintResult(activity, this, deviceFingerprintSetupListener, result)
        }
    }

    /**
     * Shows the shared progress dialog, then requests a JWT. The callback carries deviceId and
     * paymentAuthCallback forward so the session can start once the JWT arrives.
     */
    fun fetchCyberSourceJwt(activity: Activity?, deviceId: String?, paymentAuthCallback: PaymentAuthCallback?) {
        showProgressDialog(activity)
        val cyberSourceJwtCallback = CyberSourceJwtCallback(activity, this, deviceId, paymentAuthCallback)
        cyberSourceJwtCallback.showDialogWithTitle(activity, R.string._loading, R.string._please_wait)
        ApiClient2.createServiceM(activity).createJwt().enqueue(cyberSourceJwtCallback)
    }

    /**
     * Configures the singleton Cardinal session for production, with five accepted challenge types
     * and both display modes, then initialises it with the JWT. Setup completion is reported to
     * CardinalValidateCallback.
     */
    private fun startCardinalSession(activity: Activity?, token: String, deviceId: String?, paymentAuthCallback: PaymentAuthCallback?) {
        val builder = CardinalConfigBuilder()
        builder.setEnvironment(CardinalEnvironment.PRODUCTION)
        builder.setRequestTimeout(8000)
        builder.setChallengeTimeout(5)
        builder.setEnableDFSync(true)
        val jSONArray = JSONArray()
        jSONArray.put(ChallengeType.OTP)
        jSONArray.put(ChallengeType.SINGLE_SELECT)
        jSONArray.put(ChallengeType.MULTI_SELECT)
        jSONArray.put(ChallengeType.OOB)
        jSONArray.put(ChallengeType.HTML)
        builder.setRenderType(jSONArray)
        builder.setUiType(ChallengeDisplayMode.BOTH)
        builder.setUiCustomization(ThreeDsUiConfig())
        val instance = CardinalSession.getInstance()
        instance.configure(activity, builder)
        instance.init(token, CardinalValidateCallback(activity, deviceId, this, paymentAuthCallback, instance))
    }

    /**
     * Skips creating a second dialog while one is showing. A null context leaves the field
     * unchanged, so no dialog appears.
     */
    private fun showProgressDialog(context: Context?) {
        val loadingDialog = this.progressDialog
        if (loadingDialog != null && loadingDialog.isShowing) {
            return
        }
        if (context != null) {
            this.progressDialog = ProgressDialogs.showProgressWithTitle(context, context.getString(R.string._sending_request), context.getString(R.string._please_wait))
        }
    }

    /**
     * Dismiss failures are printed and swallowed, and the field is always cleared, so a later
     * showProgressDialog creates a fresh dialog.
     */
    private fun hideProgressDialog() {
        val loadingDialog = this.progressDialog
        if (loadingDialog != null && loadingDialog.isShowing) {
            try {
                val loadingDialog2 = this.progressDialog
                if (loadingDialog2 != null) {
                    loadingDialog2.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        this.progressDialog = null
    }

    /**
     * Entry points that let the callback classes reach the private session start and dialog
     * dismissal.
     */
    companion object {
        fun startCardinalFlow(cardinalAuthenticator: CardinalAuthenticator, activity: Activity?, token: String, deviceId: String?, paymentAuthCallback: PaymentAuthCallback?) {
            cardinalAuthenticator.startCardinalSession(activity, token, deviceId, paymentAuthCallback)
        }

        fun dismissDialog(cardinalAuthenticator: CardinalAuthenticator) {
            cardinalAuthenticator.hideProgressDialog()
        }

        /**
         * Calls e() on the ThreatMetrix instance, then runs the UI handler on the activity's UI
         * thread. A null activity drops the result.
         */
        private fun onFingerprintResult(activity: Activity?, authenticator: CardinalAuthenticator, deviceFingerprintSetupListener: (String?) -> Unit, result: EndNotifier.b_2) {
            TrustDefender.getInstance().e()
            activity?.runOnUiThread {
                CardinalAuthenticator.onFingerprintResultOnUi(authenticator, deviceFingerprintSetupListener, result)
            }
        }

        private fun onFingerprintResultOnUi(authenticator: CardinalAuthenticator, deviceFingerprintSetupListener: (String?) -> Unit, result: EndNotifier.b_2) {
            authenticator.hideProgressDialog()
            val b = result.status
            var cleanedId: String? = null
            // Any status other than THM_OK leaves cleanedId null. The replace call removes every
            // occurrence of the prefix, not only a leading one.
            if (b == THMStatusCode.THM_OK) {
                var id = result.sessionID
                // The listener gets the session id without the prefix added when profiling started.
                cleanedId = id.replace("acmeapplepay", "")
            }
            deviceFingerprintSetupListener.invoke(cleanedId)
        }
    }
}
