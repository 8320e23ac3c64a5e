package com.dalnevan.uae.feature_account_termination.presentation.fragment

/**
 * Stands where Hilt's generated base of PausePlanNotNowFragment goes (no annotation processing here; the fragment has
 * no injected field): TerminationFragment's base, a screen whose back press it may take.
 */
abstract class Hilt_PausePlanNotNowFragment : Hilt_TerminationFragment() {

    /** True when the screen handled the back press itself. */
    open fun onBackPressed(): Boolean = false
}
