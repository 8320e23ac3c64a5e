package com.dalnevan.uae.fragment

import androidx.viewbinding.ViewBinding

/**
 * Stands where Hilt's generated base of RechargeNowFragment goes (no annotation processing here):
 * the binding fragment it builds on.
 */
abstract class Hilt_RechargeNowFragment<B : ViewBinding> : BaseBindingFragment<B>()
