package app.storage

import com.sendbird.android.auth.internal.utils.l_2

object CredentialKeyFactory {
    // Prefers a non-empty token; otherwise falls back to the numeric user id.
    @JvmStatic
    fun toAuthKey(clientImpl: AuthCredentials): l_2<String, Long>? {
        // Read once so the emptiness check and the key use the same value. The result is null when
        // the token is empty and the user id is null.
        val token = clientImpl.token
        return when {
            !token.isNullOrEmpty() -> l_2.a_2(token)
            else -> clientImpl.getUserId()?.let { l_2.b_2(it) }
        }
    }
}
