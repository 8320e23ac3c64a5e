package com.dalnevan.uae.ui.home.navigation

import androidx.fragment.app.Fragment

/**
 * No-op callback for fragment updates.
 */
object NoOpFragmentCallback : (Fragment) -> Unit {
    /**
     * Ignores the created fragment. Because this is an object, every call site shares one
     * instance.
     */
    override fun invoke(fragment: Fragment) {}
}
