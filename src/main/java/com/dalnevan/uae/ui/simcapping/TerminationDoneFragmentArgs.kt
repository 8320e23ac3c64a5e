/*
 * Holds the single required argument of the termination-done screen and restores it from the
 * Bundle that SimCappingConfirmationDirections builds.
 */
package com.dalnevan.uae.ui.simcapping

import android.os.Bundle
import androidx.navigation.NavArgs

data class TerminationDoneFragmentArgs(
    val isCurrentAccountIncluded: Boolean,
): NavArgs {
    override fun toString(): String =
        "SIMsCappingTerminationDoneFragmentArgs(isCurrentAccountIncluded=$isCurrentAccountIncluded)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TerminationDoneFragmentArgs {
            bundle.classLoader = TerminationDoneFragmentArgs::class.java.classLoader
            val __isCurrentAccountIncluded : Boolean
            // The argument has no default. A Bundle without the key throws
            // IllegalArgumentException, whereas getBoolean alone would silently return false.
            if (bundle.containsKey("isCurrentAccountIncluded")) {
                __isCurrentAccountIncluded = bundle.getBoolean("isCurrentAccountIncluded")
            } else {
                throw IllegalArgumentException("Required argument \"isCurrentAccountIncluded\" is missing and does not have an android:defaultValue")
            }
            return TerminationDoneFragmentArgs(__isCurrentAccountIncluded)
        }
    }
}
