/*
 * Holds shared, mutable MNP session values as companion properties that every caller sees. They
 * keep their values until something overwrites them.
 */
package com.dalnevan.uae.util

import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.ui.mnp.mnptimeline.UserType

class MnpSessionState {
    companion object {
        var timeline: UserType? = null
        var numberDetails: NumberDetails? = null
        var selectedNumber: String? = null
        var isReady: Boolean = false
        var isRefreshing: Boolean = false
    }
}
