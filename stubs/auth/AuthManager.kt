// Stand-in for the SendBird Calls sign-in that the app's AuthManager wraps (the Calls SDK is not
// served). No calls service is reachable here, so every sign-in reports "not authenticated".
package auth

import android.content.Context

object AuthManager {
    fun authenticate(context: Context, userId: String, accessToken: String?, onResult: (Boolean) -> Unit) {
        onResult(false)
    }
}
