package com.dalnevan.uae.feature_account_termination.presentation.fragment

/** Stands where Hilt's generated base of PausePlanInsteadFragment goes: the same base as TerminationReuseNumbersFragment's. */
typealias Hilt_PausePlanInsteadFragment = Hilt_TerminationReuseNumbersFragment
