/*
 * Reads the postPayment flag from a navigation Bundle into an args object, defaulting to false
 * when the key is absent.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class SustainabilityHomeFragmentArgs(
    val postPayment: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SustainabilityHomeFragmentArgs {
            bundle.classLoader = SustainabilityHomeFragmentArgs::class.java.classLoader
            // Checking containsKey keeps the false default explicit; getBoolean alone also returns
            // false for a missing key.
            val postPayment: Boolean = if (bundle.containsKey("postPayment")) {
                bundle.getBoolean("postPayment")
            } else {
                false
            }

            return SustainabilityHomeFragmentArgs(postPayment)
        }
    }
}
