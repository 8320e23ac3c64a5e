/*
 * Configures Firebase Remote Config through a lazily created singleton, then chains a config fetch
 * into a messaging token request and logs each outcome. Building the instance runs init. Init
 * registers a default for the welcome button title from a string resource, sets a minimum fetch
 * interval and starts fetchAndActivate. Its completion goes to onFetchComplete, which requests the
 * token only after a successful fetch and hands the result to onTokenReceived.
 */
package com.dalnevan.uae.util

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.dalnevan.uae.VirginApp

class ABTestUtils {
    companion object {
        private var instance: ABTestUtils? = null

        /**
         * The first call builds the instance and so starts the fetch. Later calls return the same
         * object without fetching again.
         */
        fun getInstance(): ABTestUtils {
            if (instance == null) {
                instance = ABTestUtils()
            }
            return instance as ABTestUtils
        }

        /**
         * A failed fetch ends the chain here, so no token is requested.
         */
        private fun onFetchComplete(task: Task<Boolean>) {
            if (task.isSuccessful()) {
                FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(object : OnCompleteListener<String> {
                        override fun onComplete(task: Task<String>) {
                            onTokenReceived(task)
                        }
                    })
            } else {
                AppLogger.logMessage("firebaseRemoteConfig : Error " + task.getException())
            }
        }

        private fun onTokenReceived(task: Task<String>) {
            if (task.isSuccessful()) {
                AppLogger.logWarning("firebaseRemoteConfig : Success")
                val token: String? = task.getResult()
                // The token itself is a device credential and is not written to the log
                AppLogger.logWarningWithTag(
                    "firebaseRemoteConfig : Token : ",
                    if (token == null) "N/A" else "<hidden>"
                )
            } else {
                AppLogger.logMessage("firebaseRemoteConfig : Error " + task.getException())
            }
        }
    }

    private val remoteConfig: FirebaseRemoteConfig

    init {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // The defaults and settings calls below return tasks that are not awaited before the fetch
        // starts.
        val defaults: MutableMap<String, Any> = HashMap()
        defaults["welcome_screen_button_title"] =
            VirginApp.getInstance().getString(com.dalnevan.uae.R.string.s10_1_Start_Welcome_Button_Why)
        remoteConfig.setDefaultsAsync(defaults)

        val configSettings: FirebaseRemoteConfigSettings.Builder =
            FirebaseRemoteConfigSettings.Builder()
        configSettings.setMinimumFetchIntervalInSeconds(3600) // 1 hour
        remoteConfig.setConfigSettingsAsync(configSettings.build())

        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(object : OnCompleteListener<Boolean> {
                override fun onComplete(task: Task<Boolean>) {
                    onFetchComplete(task)
                }
            })
    }
}
