// Stands in for the UAE PASS app, or UAE PASS's web page where the app is absent, that the sign-in opens with
// the authorization URL; neither is here. A test plays the customer signing in there: signIn hands the app
// the authorization code UAE PASS would send back to the redirect URL (null: the customer gave up).
package belmetra

import android.app.Activity

object BelmeTraSignIn {
    /** The authorization URL UAE PASS was last opened with. */
    @JvmStatic
    var openedUrl: String? = null
        private set

    private var onCode: ((String?) -> Unit)? = null

    /** Opens UAE PASS with the authorization URL; onCode gets the code it sends back. */
    fun requestCode(activity: Activity, authorizationUrl: String, onCode: (String?) -> Unit) {
        openedUrl = authorizationUrl
        this.onCode = onCode
    }

    /** UAE PASS sends the customer back with this code (null when they gave up). */
    @JvmStatic
    fun signIn(code: String?) {
        val pending = onCode
        onCode = null
        pending?.invoke(code)
    }
}
