/*
 * Function value that always returns the fragment it was built with.
 */
package com.dalnevan.uae.ui.mnp.mnptimeline

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
