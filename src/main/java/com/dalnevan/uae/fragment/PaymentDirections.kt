package com.dalnevan.uae.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalnevan.uae.R

/** The sustainability payment's action: the eco home after a donation, told whether it follows a payment. */
object PaymentDirections {
    fun actionToSuccess(postPayment: Boolean): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_payment_to_success
        override val arguments: Bundle = Bundle().apply { putBoolean("postPayment", postPayment) }
    }
}
