/*
 * Lazily created singleton. On construction it registers a local default for the welcome-screen
 * button title, sets a one-hour minimum fetch interval and starts fetchAndActivate. If that
 * succeeds it requests the Firebase Messaging token and logs it; a failure at either step is only
 * logged.
 */
package com.dalnevan.uae.util

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp

class RemoteConfigManager {
    private val remoteConfig: FirebaseRemoteConfig

    init {
        remoteConfig = FirebaseRemoteConfig.getInstance()

        val welcomeButtonTitleTag = "welcome_screen_button_title"
        // The default text comes from a string resource through the application instance, so
        // constructing the manager needs VirginApp to be initialised.
        val defaultWelcomeButtonTitle = VirginApp.getInstance().getString(R.string.s10_1_Start_Welcome_Button_Why)
        val remoteDefaults = HashMap<String, Any>()
        remoteDefaults[welcomeButtonTitleTag] = defaultWelcomeButtonTitle
        // Neither setDefaultsAsync nor setConfigSettingsAsync is awaited before fetchAndActivate
        // is started.
        remoteConfig.setDefaultsAsync(remoteDefaults)

        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(1 * 60 * 60.toLong())
                .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        remoteConfig.fetchAndActivate()
                .addOnCompleteListener { onFetchAndActivateComplete(it) }
    }

    private fun onTokenFetched(it: Task<*>) {
        if (it.isSuccessful) {
            Logger2.log("firebaseRemoteConfig : Success")
            // The result is cast to a nullable String, and a null token is logged as "N/A".
            val token = it.result as String?
            Logger2.logInfoWithValue("firebaseRemoteConfig : Token : ", token ?: "N/A")
        } else {
            Logger2.logError("firebaseRemoteConfig : Error " + it.exception)
        }
    }

    private fun onFetchAndActivateComplete(it: Task<*>) {
        if (it.isSuccessful) {
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { onTokenFetched(it) }
        } else {
            Logger2.logError("firebaseRemoteConfig : Error " + it.exception)
        }
    }

    companion object Companion {
        private var instance: RemoteConfigManager? = null

        /**
         * The first call builds the manager, which runs the defaults and fetch setup in init;
         * later calls return the stored instance.
         */
        fun getInstance(): RemoteConfigManager {
            if (instance == null) {
                instance = RemoteConfigManager()
            }

            return instance as RemoteConfigManager
        }
    }
}
