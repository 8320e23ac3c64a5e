package com.dalnevan.uae.ui.number_booking.number_confirmation

import androidx.fragment.app.Fragment

/**
 * Function object providing the fragment as a view model store owner.
 */
class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Always returns the same fragment it was built with.
     */
    override fun invoke(): Fragment = fragment
}
