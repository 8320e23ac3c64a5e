package com.dalnevan.uae.fragment

import com.dalnevan.uae.util.AnalyticsTracker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets: reports the sheet's analytics screen name each time it resumes.
 */
abstract class BaseBottomSheetDialogFragmentV2 : BottomSheetDialogFragment() {

    protected open val analyticsScreenName: String?
        get() = null

    override fun onResume() {
        super.onResume()
        analyticsScreenName?.let { AnalyticsTracker.trackScreenView(it) }
    }

    val isHolderActivityAlive: Boolean
        get() {
            val host = activity
            return host != null && !host.isFinishing && !host.isDestroyed
        }
}
