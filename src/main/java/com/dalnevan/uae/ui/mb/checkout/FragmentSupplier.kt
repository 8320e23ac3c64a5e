/*
 * Wraps a fixed fragment as a no-argument function that returns it on every call.
 */
package com.dalnevan.uae.ui.mb.checkout

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
