package com.dalnevan.uae.feature_account_termination.presentation.fragment

import com.dalnevan.uae.databinding.FragmentReuseNumberBinding

/**
 * Stands where Hilt's generated base of TerminationReuseNumbersFragment goes (no annotation processing
 * here; the fragment has no injected field): a termination screen whose back press it may take.
 */
abstract class Hilt_TerminationReuseNumbersFragment : BaseNavigationVmWithViewFragment<FragmentReuseNumberBinding>() {

    /** True when the screen handled the back press itself. */
    open fun onBackPressed(): Boolean = false
}
