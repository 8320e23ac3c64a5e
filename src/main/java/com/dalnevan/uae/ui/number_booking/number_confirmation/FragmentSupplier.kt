/*
 * On each call, returns the fragment given at construction.
 */
package com.dalnevan.uae.ui.number_booking.number_confirmation

import androidx.fragment.app.Fragment

private class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
