/*
 * Reports whether three Compose UI and runtime classes can be loaded. It tries them in order and
 * returns true only if all are found, and any failure is logged and turned into false.
 */
package com.uxcam.internals.screenaction

import android.util.Log

/**
 * Checks if Jetpack Compose UI is available on the classpath.
 */
internal object ComposeAvailabilityChecker : () -> Boolean {
    override fun invoke(): Boolean {
        return runCatching {
            val classLoader = ComposeTrackingFlag::class.java.classLoader
            // With false as the second argument, each class is loaded without running its static
            // initializers. The first missing class throws, and the later lookups are skipped.
            Class.forName("androidx.compose.ui.platform.ComposeView", false, classLoader)
            Class.forName("androidx.compose.ui.platform.AndroidComposeView", false, classLoader)
            Class.forName("androidx.compose.runtime.Composable", false, classLoader)
            true
        }.getOrElse { e ->
            when (e) {
                is ClassNotFoundException ->
                    Log.i("ComposeAvailability", "Jetpack Compose not available - using standard view tracking")
                is NoClassDefFoundError ->
                    Log.i("ComposeAvailability", "Compose classes not found - using standard view tracking")
                else ->
                    Log.w("ComposeAvailability", "Error checking Compose availability: ${e.message}")
            }
            // Every kind of throwable ends up here after logging, including errors other than the
            // two expected ones.
            false
        }
    }
}
