/*
 * Stores one encrypted session key in a private preferences file, bound to a key (the user id, as
 * Session passes it) by a Base64 seed of that key. saveSessionKey writes the seed and the
 * encrypted JSON, and loadSessionKeyInfo reads them back only for the same key, wiping the file on
 * a mismatch. Tokens live under a V2 entry or an older entry, each decrypted with its own cipher
 * mode, and reads prefer V2.
 */
package com.sendbird.android.auth.network.session

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.annotation.VisibleForTesting
import com.google.gson.JsonObject
import com.sendbird.android.auth.AuthGson
import app.connection.AesCrypto
import logging2.Logger2
import service.Service

internal class SessionKeyPrefs(context: Context) {
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("com.sendbird.sdk.messaging.keystore", Context.MODE_PRIVATE)
    }

    private fun encodeKey(key: String): String =
        Base64.encodeToString(key.toByteArray(), Base64.NO_WRAP)

    /**
     * The encoded key is both persisted as the seed and returned for use as the encryption key.
     */
    private fun storeSeed(key: String): String {
        val encodedKey = encodeKey(key)
        preferences.edit().putString(Prefs3.KEY_SEED, encodedKey).apply()
        return encodedKey
    }

    fun clear() {
        preferences.edit().clear().apply()
    }

    fun loadSessionKeyInfo(key: String): SessionKeyInfo? {
        return preferences
            .getString(Prefs3.KEY_SEED, null)
            ?.takeIf { it.isNotEmpty() }
            ?.let { seed ->
                if (encodeKey(key) != seed) {
                    // A seed written for a different key means the stored token was saved for
                    // another key, so the whole file is cleared before returning null; an absent
                    // or empty seed returns null without clearing.
                    clear()
                    return null
                }
                storedSessionToken?.let { (token, mode) ->
                    try {
                        val decodedData = AesCrypto.decrypt(seed, token, mode)
                        // A stored token that is not in json format is treated as
                        // authorized for services "chat" and "feed"
                        val sessionKeyJson = try {
                            AuthGson.gson.fromJson(decodedData, JsonObject::class.java)
                        } catch (e: Exception) {
                            // This return exits loadSessionKeyInfo itself, since let is inline.
                            return SessionKeyInfo(
                                sessionKey = decodedData,
                                services = listOf(Service.Chat, Service.Feed)
                            )
                        }
                        SessionKeyInfo.fromJson(sessionKeyJson)
                    } catch (e: Exception) {
                        Logger2.warn(e)
                        // Decryption or parsing failures are logged and yield no session instead
                        // of propagating.
                        null
                    }
                }
            }
    }

    /**
     * Mode 1 writes the older entry. Any other mode writes V2 and deletes the older entry, so
     * later reads no longer fall back to it.
     */
    fun saveSessionKey(
        key: String,
        sessionKeyInfo: SessionKeyInfo,
        @VisibleForTesting mode: Int = 2
    ) {
        try {
            val seed = storeSeed(key)
            val token = AesCrypto.encrypt(seed, sessionKeyInfo.toJson().toString(), mode)
            when (mode) {
                1 -> preferences.edit().putString(Prefs3.KEY_SESSION_KEY, token).apply()
                else -> preferences.edit().putString(Prefs3.KEY_SESSION_KEY_V2, token).remove(Prefs3.KEY_SESSION_KEY).apply()
            }
        } catch (e: Exception) {
            // All failures are logged and swallowed, and the caller gets no signal.
            Logger2.error(e)
        }
    }

    // Stored token paired with its cipher mode: 2 for the V2 entry, 1 for the older entry
    val storedSessionToken: Pair<String, Int>?
        get() = when {
            // When the V2 entry exists but is empty, the result is null without falling back to
            // the older entry.
            preferences.contains(Prefs3.KEY_SESSION_KEY_V2) -> preferences
                .getString(Prefs3.KEY_SESSION_KEY_V2, null)
                ?.takeIf { it.isNotEmpty() }
                ?.let { it to 2 }

            preferences.contains(Prefs3.KEY_SESSION_KEY) -> preferences
                .getString(Prefs3.KEY_SESSION_KEY, null)
                ?.takeIf { it.isNotEmpty() }
                ?.let { it to 1 }

            else -> null
        }

    private object Prefs3 {
        const val KEY_SEED = "PREFERENCE_KEY_SEED"
        const val KEY_SESSION_KEY = "PREFERENCE_KEY_SESSION_KEY"
        const val KEY_SESSION_KEY_V2 = "PREFERENCE_KEY_SESSION_KEY_V2"
    }
}
