/*
 * Adapts the generated FragmentEsimActivationConfirmationBinding.inflate to a three-argument
 * function object, passing the inflater, optional parent and attach flag straight through.
 */
package com.dalnevan.uae.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnevan.uae.databinding.FragmentEsimActivationConfirmationBinding

internal object ConfirmationBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentEsimActivationConfirmationBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): FragmentEsimActivationConfirmationBinding {
        return FragmentEsimActivationConfirmationBinding.inflate(p1, p2, p3)
    }
}
