/*
 * Process-wide entry point that keeps one AuthSessionManager per app id and one activity lifecycle
 * observer shared by all of them. Instance lookup and creation lock the instance map, and each new
 * manager gets a destroy callback that removes its own entry, so a later call with that app id
 * builds a fresh manager. Lifecycle registration goes through the application context and swallows
 * any exception.
 */
package com.sendbird.android.auth

import android.app.Application
import android.content.Context
import android.os.Build
import common.ExternalLogLevel
import java.util.concurrent.ConcurrentHashMap
import logging2.Logger2

object SendbirdAuth {

    private val instances = ConcurrentHashMap<String, AuthSessionManager>()
    val lifecycleCallbacks = AppLifecycleObserver()
    val sdkVersion: String = "1.0.14"
    val platformVersion: String
        get() = Build.VERSION.SDK_INT.toString()

    fun setLogger(level: ExternalLogLevel) {
        Logger2.setLevelFrom(level)
    }

    fun registerLifecycle(context: Context) {
        try {
            // If the application context is not an Application, the cast yields null and
            // registration is skipped without error.
            val application = context.applicationContext as? Application
            application?.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        } catch (e: Exception) {
        }
    }

    fun unregisterLifecycle(context: Context, setBackground: Boolean = true) {
        try {
            val application = context.applicationContext as? Application
            application?.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        } catch (e: Exception) {
        }
        // Defaults to marking the app as background, so callers that only want to detach the
        // observer must pass false.
        if (setBackground) {
            lifecycleCallbacks.setBackgroundState()
        }
    }

    fun getConnectionState(appId: String): ConnectionState {
        synchronized(instances) {
            // An app id with no cached manager reports CLOSED rather than null.
            return instances[appId]?.state ?: ConnectionState.CLOSED
        }
    }

    fun getOrCreateInstance(initParams: SendbirdAuthInitParams): AuthSessionManager {
        return synchronized(instances) {
            // The factory runs only when the app id has no entry; a second call with the same app
            // id returns the cached manager and ignores its other params.
            instances.getOrPut(initParams.appId) {
                initParams.provider.createAuthManager(initParams, lifecycleCallbacks).apply {
                    // Drop the cached instance once it is destroyed.
                    setOnDestroyCallback {
                        synchronized(instances) {
                            instances.remove(initParams.appId)
                        }
                    }
                }
            }
        }
    }
}
