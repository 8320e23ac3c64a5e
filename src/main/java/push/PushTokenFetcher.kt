package push

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging

/** Fetches the device's push token; the callback gets the token, or the error. */
object PushTokenFetcher {
    fun fetchToken(context: Context, callback: (String?, Exception?) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) callback(task.result, null) else callback(null, task.exception)
        }
    }
}
