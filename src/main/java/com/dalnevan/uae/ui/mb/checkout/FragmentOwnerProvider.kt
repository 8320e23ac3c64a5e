/*
 * Returns the same fragment, given at construction, on every invocation.
 */
package com.dalnevan.uae.ui.mb.checkout

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val fragment: Fragment
) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
