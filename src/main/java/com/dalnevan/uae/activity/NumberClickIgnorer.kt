package com.dalnevan.uae.activity

import com.dalnevan.uae.model.DeactivatedNumbersResponse

/**
 * Its no-op function is the adapter's click handler, so taps do nothing.
 */
internal object NumberClickIgnorer {
    // Taps on a deactivated number trigger no action
    fun ignoreNumber(number: DeactivatedNumbersResponse.Numbers) {}
}
