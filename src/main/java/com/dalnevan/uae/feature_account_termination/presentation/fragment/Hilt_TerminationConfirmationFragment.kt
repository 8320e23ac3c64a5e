package com.dalnevan.uae.feature_account_termination.presentation.fragment

/** Stands where Hilt's generated base of TerminationConfirmationFragment goes: the same base as TerminationFragment's. */
typealias Hilt_TerminationConfirmationFragment = Hilt_TerminationFragment
