package com.dalnevan.uae.fragment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.dalnevan.uae.util.AnalyticsTracker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the app's bottom sheets: reports the sheet's analytics screen name each time it resumes.
 */
abstract class BaseBottomSheetDialogFragmentV2 : BottomSheetDialogFragment() {

    protected open val analyticsScreenName: String?
        get() = null

    /** As BaseBindingFragment: the host's graph builds the view models that take arguments. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (activity as? GeneratedComponentManager<*>)?.let {
            DefaultViewModelFactories.getActivityFactory(it as ComponentActivity, super.defaultViewModelProviderFactory)
        } ?: super.defaultViewModelProviderFactory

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
