/*
 * Wraps one fragment as a no-argument function that always returns that same fragment.
 */
package com.dalnevan.uae.ui.number_booking.plan_selection

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    
    override fun invoke(): Fragment = fragment
}
