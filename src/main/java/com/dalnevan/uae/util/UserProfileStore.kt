/*
 * Keeps the current UserProfile in memory and mirrors it as JSON under PREF_CLIENT_PROFILE in the
 * default preferences. Reading parses that JSON lazily. setUserProfile replaces the cache, posts
 * an event, and rewrites or clears the stored JSON. The Composable helpers return fixed values in
 * inspection mode so previews never touch the stores.
 */
package com.dalnevan.uae.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import com.google.gson.GsonBuilder
import com.dalnevan.uae.api.VirginGsonConverterFactory
import com.dalnevan.uae.api.services.GsonDateParsingErrorRepressor
import com.dalnevan.uae.api.services.GsonIDStatusParsingErrorRepressor
import com.dalnevan.uae.model.IDStatusDetails
import com.dalnevan.uae.model.UserProfile
import events.LogoutEvent as UserProfileEvent
import org.greenrobot.eventbus.EventBus
import java.util.Date

object UserProfileStore {
    private var cachedProfile: UserProfile? = null

    fun getUserProfile(): UserProfile {
        // Loading happens only while the cache is null. A missing or unparsable entry is therefore
        // read and parsed again on every call until setUserProfile stores a profile.
        if (cachedProfile == null) {
            val json = PrefsHelper.getDefaultPrefs().getString("PREF_CLIENT_PROFILE", null)
            val gson =
                GsonBuilder()
                    .registerTypeAdapter(Date::class.java, GsonDateParsingErrorRepressor())
                    .registerTypeAdapter(IDStatusDetails::class.java, GsonIDStatusParsingErrorRepressor())
                    .create()

            json?.let {
                try {
                    cachedProfile = gson.fromJson(it, UserProfile::class.java)
                } catch (e: Exception) {
                    AppLogger.logExceptionWithTag("Getting user info from stored json caused an exception", e)
                }
            }
        }
        // The result is never null. Without a stored profile, a fresh default UserProfile is
        // returned each time, and it is not cached.
        return cachedProfile ?: UserProfile()
    }

    @Composable
    fun rememberUserProfile(): UserProfile =
        if (LocalInspectionMode.current) {
            UserProfile()
        } else {
            getUserProfile()
        }

    @Composable
    fun rememberScheduledActionDate(): Date? =
        if (LocalInspectionMode.current) {
            Date()
        } else {
            NumberStore.getSimDetails()?.getScheduledAction()?.scheduledActionDate
        }

    @Composable
    fun hasPendingScheduledAction(): Boolean {
        if (LocalInspectionMode.current) {
            return false
        }
        val scheduledAction = NumberStore.getSimDetails()?.getScheduledAction()
        // Only the value 1 counts as pending; a null SIM detail or a null action gives false.
        return scheduledAction?.scheduledAction == 1
    }

    fun setUserProfile(profile: UserProfile?) {
        cachedProfile = profile
        // The event is posted before the JSON is written, so subscribers see the new in-memory
        // profile even if saving fails afterwards.
        EventBus.getDefault().post(UserProfileEvent(profile))
        // A null profile takes the elvis branch, and putString with null removes the saved JSON.
        cachedProfile?.let {
            try {
                val gson =
                    GsonBuilder()
                        .registerTypeAdapter(
                            Date::class.java,
                            VirginGsonConverterFactory
                                .CustomDateTypeAdapter("dd-MM-yyyy HH:mm:ss"),
                        ).registerTypeAdapter(IDStatusDetails::class.java, GsonIDStatusParsingErrorRepressor())
                        .create()
                val json = gson.toJson(cachedProfile)
                PrefsHelper.getDefaultPrefs()
                    .edit()
                    .putString("PREF_CLIENT_PROFILE", json)
                    .apply()
            } catch (e: Exception) {
                AppLogger.logExceptionWithTag("Setting user info from stored json caused an exception", e)
            }
        } ?: PrefsHelper.getDefaultPrefs()
            .edit()
            .putString("PREF_CLIENT_PROFILE", null)
            .apply()
    }
}
