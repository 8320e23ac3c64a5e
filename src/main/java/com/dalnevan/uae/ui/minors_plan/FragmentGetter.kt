/*
 * Returns the same fragment it was built with on every call.
 */
package com.dalnevan.uae.ui.minors_plan

import androidx.fragment.app.Fragment

internal class FragmentGetter(private val fragment: Fragment) : () -> Fragment {
        override fun invoke(): Fragment = fragment
    }
