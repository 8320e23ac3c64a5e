/*
 * Builds navigation directions to the home and payment destinations, and only the home action
 * carries arguments. The constructor is private, so callers reach these directions only through
 * the companion's factory functions.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalnevan.uae.R

class HomeNavActions private constructor() {
    companion object Actions2 {
        fun actionToHome(postPayment: Boolean = false): NavDirections = ActionToHomeFragment(postPayment)

        fun actionToPayment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_paymentFragment)
    }

    private data class ActionToHomeFragment(
        private val postPayment: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_homeFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The destination reads the flag under this same key. A fresh Bundle is built on
                // every access of arguments.
                result.putBoolean("postPayment", this.postPayment)
                return result
            }
    }
}
