/*
 * Wraps one Fragment as a function that returns that same instance on each call.
 */
package com.dalnevan.uae.ui.mb.plan_selection

import androidx.fragment.app.Fragment

/**
 * Supplies the given [Fragment].
 */
class FragmentProvider(private val fragment: Fragment) : (() -> Fragment) {
    override fun invoke(): Fragment {
        return fragment
    }
}
