package com.dalnevan.uae.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnevan.uae.databinding.FragmentMbPromotedBundleSelectionBinding

/**
 * Lets the binding's static inflate be passed wherever an (inflater, parent, attachToParent)
 * function is expected.
 */
internal object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMbPromotedBundleSelectionBinding by FragmentMbPromotedBundleSelectionBinding::inflate
