/*
 * Wraps the generated addons view binding as a three-argument function, so code that expects a
 * (LayoutInflater, ViewGroup?, Boolean) factory can create the binding without a lambda.
 */
package com.dalnevan.uae.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnevan.uae.databinding.FragmentAddonsBinding
import kotlin.jvm.functions.Function3

/**
 * Binding factory for the addons screen, delegating to [FragmentAddonsBinding.inflate].
 */
internal object AddonsBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentAddonsBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentAddonsBinding {
        // The attach flag is passed through unchanged to the generated inflate call.
        return FragmentAddonsBinding.inflate(inflater, container, attachToParent)
    }
}
