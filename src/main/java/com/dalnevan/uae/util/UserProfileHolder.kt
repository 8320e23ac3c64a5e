/*
 * Keeps the signed-in user's profile in memory and mirrors it as JSON in the default preferences
 * under PREF_CLIENT_PROFILE. The userProfile getter loads lazily from preferences. setUserProfile
 * replaces the cached value, announces it with a LogoutEvent and writes it back. The Composable
 * helpers return fixed placeholder values in inspection mode, so previews never touch preferences
 * or NumberStore.
 */
package com.dalnevan.uae.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.dalnevan.uae.api.VirginGsonConverterFactory
import com.dalnevan.uae.api.services.GsonDateParsingErrorRepressor
import com.dalnevan.uae.api.services.GsonIDStatusParsingErrorRepressor
import com.dalnevan.uae.model.IDStatusDetails
import com.dalnevan.uae.model.UserProfile
import events.LogoutEvent
import java.util.Date
import org.greenrobot.eventbus.EventBus

object UserProfileHolder {

    /**
     * Stays null until a successful load or a set. A null passed to setUserProfile is cached as
     * null too.
     */
    private var cachedProfile: UserProfile? = null

    val userProfile: UserProfile
        get() {
            // While nothing is cached, each access re-reads preferences. If the key is absent or
            // parsing fails, the cache stays null and a fresh empty UserProfile is returned, so
            // callers get distinct default objects.
            if (cachedProfile == null) {
                val json =
                    Prefs.getDefaultPrefs().getString("PREF_CLIENT_PROFILE", null)
                // Reading uses different Date handling from setUserProfile, which writes dates
                // with the dd-MM-yyyy HH:mm:ss pattern.
                val gson = GsonBuilder()
                    .registerTypeAdapter(Date::class.java, GsonDateParsingErrorRepressor())
                    .registerTypeAdapter(
                        IDStatusDetails::class.java,
                        GsonIDStatusParsingErrorRepressor()
                    )
                    .create()
                if (json != null) {
                    try {
                        cachedProfile = gson.fromJson(json, UserProfile::class.java)
                    } catch (e: Exception) {
                        Logger2.logException("Getting user info from stored json caused an exception", e)
                    }
                }
            }
            return cachedProfile ?: UserProfile()
        }
    @Composable
    fun rememberUserProfile(): UserProfile {
        return if (LocalInspectionMode.current) UserProfile() else userProfile
    }

    @Composable
    fun getScheduledActionDate(): Date? {
        return if (LocalInspectionMode.current) Date() else NumberStore.getSimDetails()?.getScheduledAction()?.scheduledActionDate
    }
    @Composable
    fun hasPendingScheduledAction(): Boolean {
        // Only a scheduledAction of exactly 1 counts. Missing SIM details or a missing scheduled
        // action give false.
        return if (LocalInspectionMode.current) false else NumberStore.getSimDetails()?.getScheduledAction()?.scheduledAction == 1
    }

    fun setUserProfile(userProfile: UserProfile?) {
        // The cache is updated before the event is posted, so subscribers reading userProfile
        // already see the new value.
        cachedProfile = userProfile
        // Posted on every call, carrying either the new profile or null.
        EventBus.getDefault().post(LogoutEvent(userProfile))
        if (userProfile != null) {
            try {
                val gson: Gson = GsonBuilder()
                    .registerTypeAdapter(
                        Date::class.java,
                        VirginGsonConverterFactory.CustomDateTypeAdapter("dd-MM-yyyy HH:mm:ss")
                    )
                    .registerTypeAdapter(
                        IDStatusDetails::class.java,
                        GsonIDStatusParsingErrorRepressor()
                    )
                    .create()
                // If serialisation fails, the cache keeps the new profile while preferences still
                // hold the previous JSON.
                val json = gson.toJson(cachedProfile)
                Prefs.getDefaultPrefs().edit().putString(
                    "PREF_CLIENT_PROFILE", json
                ).apply()
            } catch (e: Exception) {
                Logger2.logException("Setting user info from stored json caused an exception", e)
            }
        } else {
            // SharedPreferences treats putting null as removing the key, so a later load finds no
            // JSON and returns an empty UserProfile.
            Prefs.getDefaultPrefs().edit().putString(
                "PREF_CLIENT_PROFILE", null
            ).apply()
        }
    }
}
