package com.dalnevan.uae.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnevan.uae.databinding.FragmentLoyaltyEntryBinding

/**
 * This is a function object with the same signature as the generated inflate. It is visible only
 * in this file.
 */
private object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoyaltyEntryBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = FragmentLoyaltyEntryBinding.inflate(inflater, parent, attachToParent)
}
