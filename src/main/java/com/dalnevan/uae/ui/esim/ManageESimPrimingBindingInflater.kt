/*
 * Adapts the generated ManageESimPrimingFragmentBinding.inflate to a three-argument function for
 * use as the fragment's bindingInflater, passing each argument through unchanged.
 */
package com.dalnevan.uae.ui.esim

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnevan.uae.databinding.ManageESimPrimingFragmentBinding

object ManageESimPrimingBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ManageESimPrimingFragmentBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): ManageESimPrimingFragmentBinding {
        return ManageESimPrimingFragmentBinding.inflate(p1, p2, p3)
    }
}
