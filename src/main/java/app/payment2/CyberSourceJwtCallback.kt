/*
 * Handles the JWT request result. On success it starts the Cardinal flow with the token; on error
 * it dismisses the progress dialog and routes to the payment error handler.
 */
package app.payment2

import android.app.Activity
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.CyberSourceJWT
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class CyberSourceJwtCallback(private val activity: Activity?, private val authenticator: CardinalAuthenticator, private val deviceId: String?, private val paymentAuthCallback: PaymentAuthCallback?) : VirginCallback<CyberSourceJWT>() {
    override fun onSuccess(call: Call<CyberSourceJWT>, body: CyberSourceJWT?, response: Response<*>?) {
        // Results are ignored while the activity is finishing or destroyed, but a null activity
        // still proceeds.
        if (this.activity == null || (!this.activity.isFinishing && !this.activity.isDestroyed)) {
            // A null body or token still starts the session, with an empty string as the token.
            val token = body?.token ?: ""
            CardinalAuthenticator.startCardinalFlow(this.authenticator, this.activity, token, this.deviceId, this.paymentAuthCallback)
        }
    }

    override fun onError(call: Call<CyberSourceJWT>, error: ResponseBody?, virginError: VirginError) {
        if (this.activity == null || (!this.activity.isFinishing && !this.activity.isDestroyed)) {
            CardinalAuthenticator.dismissDialog(this.authenticator)
            PaymentErrorRouter.launchPaymentErrorHandler(this.activity, virginError)
        }
    }
}
