/*
 * Receives Cardinal session setup completion and finishes the authentication flow on the
 * activity's UI thread. With a known device id, it dismisses the progress dialog and reports at
 * once. Otherwise it first runs device fingerprinting and reports the fingerprint id that this
 * produces.
 */
package app.payment2

import android.app.Activity
import android.text.TextUtils
import app.cardinal.CardinalValidateListener
import app.cardinal.models.ValidateResponse
import app.cardinal.session.CardinalSession

class CardinalValidateCallback(private val activity: Activity?, private val deviceId: String?, private val authenticator: CardinalAuthenticator, private val paymentAuthCallback: PaymentAuthCallback?, private val cardinalSession: CardinalSession) : CardinalValidateListener {
    /**
     * With a null activity the completion is dropped and paymentAuthCallback is never invoked.
     */
    override fun onSetupCompleted(cardinalSessionId: String) {
        activity?.runOnUiThread { this.handleSetupCompleted(this.deviceId, this.authenticator, this.activity, cardinalSessionId, this.paymentAuthCallback, this.cardinalSession) }
    }

    override fun onValidated(validateResponse: ValidateResponse, jwt: String?) {
    }

    private fun handleSetupCompleted(deviceId: String?, authenticator: CardinalAuthenticator, activity: Activity?, cardinalSessionId: String, paymentAuthCallback: PaymentAuthCallback?, cardinalSession: CardinalSession) {
        // Without a device fingerprint yet, profile the device first.
        if (TextUtils.isEmpty(deviceId)) {
            // The progress dialog stays up here, because the fingerprint flow hides it before
            // calling back. The reported id may be null if profiling failed.
            authenticator.setupDeviceFingerprint(activity) { token ->
                this.notifyValidationCallback(paymentAuthCallback, cardinalSession, cardinalSessionId, token)
            }
        } else {
            CardinalAuthenticator.dismissDialog(authenticator)
            paymentAuthCallback?.onAuthenticationResult(cardinalSession, cardinalSessionId, deviceId)
        }
    }

    private fun notifyValidationCallback(paymentAuthCallback: PaymentAuthCallback?, cardinalSession: CardinalSession, cardinalSessionId: String, token: String?) {
        paymentAuthCallback?.onAuthenticationResult(cardinalSession, cardinalSessionId, token)
    }
}
