package com.dalnevan.uae.fragment

import androidx.viewbinding.ViewBinding
import com.dalnevan.uae.util.base.ShiftableBindingFragment

/**
 * Stands where Hilt's generated base of RechargeNowFragment goes (no annotation processing here):
 * the binding fragment it builds on, shown by an ActivityHolder host.
 */
abstract class Hilt_RechargeNowFragment<B : ViewBinding> : ShiftableBindingFragment<B>()
