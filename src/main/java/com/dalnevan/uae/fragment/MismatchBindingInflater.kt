/*
 * Supplies the lambda that inflates the add-SIM mismatch layout binding, which
 * AddSIMVerificationMismatchFragment returns as its bindingInflater.
 */
package com.dalnevan.uae.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnevan.uae.databinding.FragmentAddSimVerificationMismatchBinding

internal object MismatchBindingInflater {

    val instance
        get() = { inflater: LayoutInflater, viewGroup: ViewGroup?, parent: Boolean ->
            FragmentAddSimVerificationMismatchBinding.inflate(inflater, viewGroup, parent)
        }
}
