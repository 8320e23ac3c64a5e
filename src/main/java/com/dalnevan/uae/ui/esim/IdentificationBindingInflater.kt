/*
 * Adapts the generated IdentificationFragmentBinding.inflate to a three-argument function, so it
 * can be supplied as the fragment's bindingInflater, passing each argument through unchanged.
 */
package com.dalnevan.uae.ui.esim

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnevan.uae.databinding.IdentificationFragmentBinding

object IdentificationBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, IdentificationFragmentBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): IdentificationFragmentBinding {
        return IdentificationFragmentBinding.inflate(p1, p2, p3)
    }
}
