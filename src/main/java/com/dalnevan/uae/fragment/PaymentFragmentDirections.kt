/*
 * Builds the navigation direction from the payment screen to the home screen, carrying one boolean
 * flag.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.dalnevan.uae.R

@StabilityInferred(parameters = 1)
class PaymentFragmentDirections private constructor() {
  private data class ActionPaymentFragmentToHomeFragment(
    private val postPayment: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_paymentFragment_to_homeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The flag is always written, so the home screen receives exactly the value passed to
        // toHomeFragment.
        result.putBoolean("postPayment", this.postPayment)
        return result
      }
  }

  companion object {
    fun toHomeFragment(postPayment: Boolean): NavDirections =
        ActionPaymentFragmentToHomeFragment(postPayment)
  }
}
